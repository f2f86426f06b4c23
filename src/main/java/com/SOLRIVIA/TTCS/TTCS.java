/*
 * Hosts the Cocos2d-x game activity and links native code to two payment paths. onCreate records
 * static references, reads the SIM subscriber id into IMSI and, unless it starts with 46003, sets
 * up SMSPurchase with an IAPListener. showPayDialog posts a pay id numbered from 1 to mHandlerIn,
 * which takes a pay code from the matching array and charges through either EgamePay or
 * SMSPurchase. Each outcome returns to native code through callC. sayHello posts a title and
 * message pair to a static handler that shows the exit dialog built in onCreate.
 */
package com.SOLRIVIA.TTCS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class TTCS extends Cocos2dxActivity {
	
	static {
		// Runs once when the class loads, so the native methods sayHello and callBack are bound
		// before anything can call them.
		System.loadLibrary("cocos2dcpp");
	}
	
    private static Activity currentActivity = null;
    public static Context STATIC_REF = null;

    /*获取上下文对象*/
    public static Object getActivity() {
    	return currentActivity;
    }

    public static Context getContext() {
    	return STATIC_REF;
    }
    private static AlertDialog mDialog = null;

    /**
     * Built at class load on the looper of the loading thread; msg.obj must be a String array
     * whose first two entries are the title and the message. mDialog is only set in onCreate, so a
     * message handled before then throws NullPointerException.
     */
    private static Handler mHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
            	String str[] =(String[])msg.obj;
                mDialog.setTitle(str[0]);
                mDialog.setMessage(str[1]);
                mDialog.show();

                return true;
            }

    });
    
    /**
     * Any thread, including the game's GL thread, can call this; the dialog work is done on the
     * handler's thread.
     */
    public static void sayHello(String str[]) {
        Message mes = new Message();
        mes.obj = str;
        
        mHandler.sendMessage(mes);
    }

    public static native void sayHello();
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    public static native void callBack(int flag);

    /**
     * Callers here pass 1 for a completed payment and -1 for a failure or a cancel.
     */
    public static void callC(int flag) {
    	callBack(flag);
    	System.out.println("callback dialog");
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

		// Set before super.onCreate, so these fields already hold this activity while the base
		// class sets itself up.
		currentActivity = this;
		STATIC_REF = this;
		
		context = this;
		thisActivity = this;
        TelephonyManager mTelephonyMgr = (TelephonyManager) 
                getSystemService(Context.TELEPHONY_SERVICE); 
        // No SIM card yields no subscriber id
        String subscriberId = mTelephonyMgr.getSubscriberId();
        // The empty fallback keeps the later startsWith checks from throwing and sends devices
        // without a SIM down the SMSPurchase path.
        IMSI = subscriberId != null ? subscriberId : "";
        
        super.onCreate(savedInstanceState);

        mDialog = new AlertDialog.Builder(this).create();
        // Confirming ends the activity and then the whole process; the second button only
        // dismisses the dialog.
        mDialog.setButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    System.exit(0);
                }
        });

        mDialog.setButton2("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }

        });
        // SMSPurchase is set up only here; for an IMSI that starts with 46003, purchase and
        // mListener stay null and payments go through EgamePay.
        if(!IMSI.startsWith("46003"))
        {
        	IAPHandler iapHandler = new IAPHandler(this);
        	mListener = new IAPListener(this, iapHandler);
        	
        	purchase = SMSPurchase.getInstance();
        	
        	// Each call has its own try block, so a failure in setAppInfo still lets smsInit run;
        	// exceptions are only printed.
        	try {
        		purchase.setAppInfo(APPID, APPKEY);
        	} catch (Exception e1) {
        		e1.printStackTrace();
        	}
        	
        	try {
        		purchase.smsInit(context, mListener);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }

    }
    
	
    /**
     * payID must lie between 1 and 9, because the handler indexes the nine-entry arrays with
     * payID-1; 0 or 10 throws ArrayIndexOutOfBoundsException.
     */
    public void showPayDialog(int payID)
    {
    	System.out.println("showwwww");
        Message mes = new Message();
        mes.obj = payID;
        mHandlerIn.sendMessage(mes);
    	System.out.println("showPay dialog");
	
    }
    
    
    private static final String LEASE_PAYCODE = "00000000000"; //租赁指令
    private static final String APPID = "YOUR_MM_APP_ID";
    private static final String APPKEY = "YOUR_MM_APP_KEY";
    public static SMSPurchase purchase;
    Activity thisActivity;
    String payAlias = "";
    String IMSI = "";
    private Context context;
    private IAPListener mListener;
    private String[] payAliasStrs_AYX = {"5014064","5014065","5014066","5014067","5014068","5014069","5014070","5014071","5014072"};
    private String[] payAliasStrs_MM = {"30000835907601","30000835907602","30000835907603","30000835907604","30000835907605","30000835907606","30000835907607","30000835907608","30000835907609"};

    /**
     * The field is built while the activity is being constructed, so the handler runs on that
     * thread's looper, which is the main thread.
     */
    private Handler mHandlerIn = new Handler(new Handler.Callback() {

       @Override
       public boolean handleMessage(Message msg) {
           int payID =(Integer)msg.obj;
           if(IMSI.startsWith("46003"))
           {
        	   // Example: payID 3 selects payAliasStrs_AYX[2], which is "5014066".
        	   payAlias = payAliasStrs_AYX[payID-1];
        	   EgamePay.pay(thisActivity, payAlias, new EgamePayListener(){
   	            @Override
   	            public void paySuccess(String payCode) {
   	                Toast.makeText(thisActivity, "道具(" + payCode +")支付成功。", Toast.LENGTH_LONG).show();
   	                callC(1);
   	            }
   	            
   	            @Override
   	            public void payFailed(String payCode, int errorInt) {
   	                Toast.makeText(thisActivity, "道具(" + payCode +")支付失败："+errorInt, Toast.LENGTH_LONG).show();
   	                callC(-1);
   	            }
   	            
   	            @Override
   	            public void payCancel(String payCode) {
   	                Toast.makeText(thisActivity, "道具(" + payCode +")支付操作被取消。", Toast.LENGTH_LONG).show();
   	                callC(-1);
   	            }
   	            });
           }
           else
           {
        	   // Example: payID 3 selects "30000835907603"; the result arrives later in
        	   // IAPListener.onBillingFinish and not here.
        	   payAlias = payAliasStrs_MM[payID-1];
        	   try {
        		   purchase.smsOrder(context, payAlias, mListener);
        	   } 
        	   catch (Exception e) 
        	   {
        		   e.printStackTrace();
        	   }
           }

           System.out.println("init dialog");

           return true;
       }

    });
    
    public void openUrl(int payID)
    {
    	Uri uri = Uri.parse("http://www.play.cn");  
    	Intent it = new Intent(Intent.ACTION_VIEW, uri);  
    	startActivity(it);  
    	
    }
	
	

}
