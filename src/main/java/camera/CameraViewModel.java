package camera;

import app.navigation.destination.Destination;

import ui.BasePresenter;

public final class CameraViewModel extends BasePresenter {

   public final void emitPrimary() {
      getEventBus().post(new Destination.CodeDestination(0, null, 3, null));
   }

   /**
    * Unlike emitPrimary, this passes Tag.instance as the second argument.
    */
   public final void emitSecondary() {
      getEventBus().post(new Destination.CodeDestination(0, Tag.instance, 1, null));
   }

   public static final class Tag {
      public static final Tag instance = new Tag();

      private Tag() {
      }
   }

}
