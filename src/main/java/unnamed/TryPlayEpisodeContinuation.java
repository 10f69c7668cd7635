/*
 * Suspension state for a coroutine in the series player view model. The L$, I$ and J$ fields hold
 * locals across suspension points, and label records where execution resumes.
 */
package unnamed;

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

@DebugMetadata(
   c = "com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel",
   f = "SeriesPlayerViewModel.kt",
   l = {373, 415},
   m = "tryPlayEpisode"
)
public final class TryPlayEpisodeContinuation extends ContinuationImpl {
   public SeriesPlayerViewModel L$0;
   public String L$1;
   public String L$2;
   public int I$0;
   public long J$0;
   public int label;
   public Object result;
   public final SeriesPlayerViewModel model;

   public TryPlayEpisodeContinuation(SeriesPlayerViewModel model, Continuation2<? super TryPlayEpisodeContinuation> completion) {
      super((Continuation2) completion);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit tells playStream that this continuation is being resumed, so it
      // restores the saved fields and continues from label.
      this.label |= Integer.MIN_VALUE;
      return SeriesPlayerViewModel.playStream(this.model, 0, null, null, 0L, this);
   }
}
