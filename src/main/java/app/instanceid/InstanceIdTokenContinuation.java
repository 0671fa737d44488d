package app.instanceid;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class InstanceIdTokenContinuation implements Continuation {

  public static final Continuation INSTANCE = new InstanceIdTokenContinuation();

  @Override
  public Object then(Task task) {
    // The finished task's result must be an InstanceIdResult; its token is returned.
    return ((InstanceIdResult) task.getResult()).getToken();
  }
}
