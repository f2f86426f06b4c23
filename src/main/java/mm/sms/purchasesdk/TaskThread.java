/*
 * A HandlerThread that runs SDK tasks on its own looper and reports each outcome to a result
 * handler, which must be set before any task runs. getTaskHandler builds the task handler on this
 * thread's looper when it is first needed. initTask, auth and order each build a message with what
 * 0 or 2, a status code in arg1 and the request in obj. The auth manager is static: the first auth
 * call creates it, and order and getAuthManager share it.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.chinaMobile.MobileAgent;

import mm.sms.purchasesdk.a.a;
import mm.sms.purchasesdk.a.b;
import mm.sms.purchasesdk.f.c;
import mm.sms.purchasesdk.f.d;

public class TaskThread extends HandlerThread
{
  Handler resultHandler;
  Handler taskHandler;
  static boolean ready;
  private static a authManager;
  
  public static a getAuthManager()
  {
    return authManager;
  }
  
  public TaskThread(String name)
  {
    super(name);
  }
  
  private void initTask(b_2 request)
  {
    d.c("TaskThread", "init() called");
    MobileAgent.init(c.getContext(), c.o_2(), c.v());
    mm.sms.purchasesdk.c.a.n = 1;
    mm.sms.purchasesdk.c.a.b_4();
    c.f(-1);
    // Init always reports 1000, while sendResult takes its code from the caller.
    Message localMessage = this.resultHandler.obtainMessage();
    localMessage.what = 0;
    localMessage.obj = request;
    localMessage.arg1 = 1000;
    localMessage.sendToTarget();
  }
  
  final void sendResult(b_2 request, int code)
  {
    Message localMessage = this.resultHandler.obtainMessage();
    localMessage.what = 0;
    localMessage.arg1 = code;
    localMessage.obj = request;
    localMessage.sendToTarget();
  }
  
  // Lets the task handler start the initialization of the given thread
  static void runInit(TaskThread thread, b_2 request)
  {
    thread.initTask(request);
  }
  
  public static boolean isReady()
  {
    return ready;
  }
  
  final void auth(b_2 request)
  {
    d.c("TaskThread", " enter auth  ");
    if (authManager == null) {
      authManager = new a();
    }
    mm.sms.purchasesdk.c.a.n = 2;
    mm.sms.purchasesdk.c.a.b_4();
    // Both branches send the same kind of message. A passing check first sets status code 1202;
    // otherwise arg1 carries whatever code the check left behind.
    if (mm.sms.purchasesdk.b.a.a(authManager))
    {
      PurchaseCode.setStatusCode(1202);
      Message localMessage = this.resultHandler.obtainMessage();
      localMessage.what = 2;
      localMessage.arg1 = PurchaseCode.getStatusCode();
      localMessage.obj = request;
      localMessage.sendToTarget();
    }
    else
    {
      d.d("TaskThread", "AuthManager checkAuth ret = null.code=" + PurchaseCode.getStatusCode());
      Message localMessage = this.resultHandler.obtainMessage();
      localMessage.what = 2;
      localMessage.arg1 = PurchaseCode.getStatusCode();
      localMessage.obj = request;
      localMessage.sendToTarget();
    }
  }
  
  final void order(b_2 request)
  {
    d.c("TaskThread", " enter order  ");
    c.d(false);
    Message localMessage = this.resultHandler.obtainMessage();
    localMessage.what = 2;
    localMessage.arg1 = PurchaseCode.getStatusCode();
    localMessage.obj = request;
    // Unlike auth, this method does not send the message itself; it passes the message on together
    // with authManager, which stays null until the first auth call.
    b.a(authManager, localMessage);
  }
  
  public Handler getTaskHandler()
  {
    // The thread must be started first, because getLooper returns null before start and waits
    // until the looper exists after it.
    if (this.taskHandler == null) {
      init();
    }
    return this.taskHandler;
  }
  
  public void setResultHandler(Handler handler)
  {
    this.resultHandler = handler;
  }
  
  public void init()
  {
    this.taskHandler = new f_2(this, getLooper());
  }
}
