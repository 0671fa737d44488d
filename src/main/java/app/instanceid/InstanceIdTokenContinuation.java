package app.instanceid;

import j4.a_2;

public final class InstanceIdTokenContinuation implements a_2 {

  public static final a_2 INSTANCE = new InstanceIdTokenContinuation();

  @Override
  public Object i(j4.h_2 task) {
    // The finished task's result must be an Optionals; its get() value is returned.
    return ((Optionals) task.j()).get();
  }
}
