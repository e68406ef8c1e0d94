package lib.page.core;

public abstract class WrapperBase<T> extends StreamSource<T> implements StreamSink<T> {
   
   /**
    * Wrapping never nests: a Wrapper returns itself, and anything else is wrapped once.
    */
   public final WrapperBase<T> ensureWrapped() {
      WrapperBase<T> result;
      if(this instanceof Wrapper) {
         result = this;
      } else {
         result = new Wrapper<>(this);
      }

      return result;
   }
}
