/* Stand-in for China Telecom's Egame pay SDK, not the SDK: the listener that a payment reports to. */
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
    void paySuccess(String payCode);

    void payFailed(String payCode, int error);

    void payCancel(String payCode);
}
