/*
 * Presenter for the camera dialog. Each action posts a Destination.CodeDestination to the event
 * bus from BasePresenter.
 */
package camera;

import app.navigation.destination.Destination;

import ui.BasePresenter;

public final class CameraViewModel extends BasePresenter {

   public final void notNow() {
      getEventBus().post(new Destination.CodeDestination(0, null, 3, null));
   }

   /**
    * Unlike notNow, this passes Allowed.instance as the second argument.
    */
   public final void allow() {
      getEventBus().post(new Destination.CodeDestination(0, Allowed.instance, 1, null));
   }

   /**
    * A stateless marker. The private constructor keeps instance as its only object.
    */
   public static final class Allowed {
      public static final Allowed instance = new Allowed();

      private Allowed() {
      }
   }

}
