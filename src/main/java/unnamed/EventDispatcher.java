/*
 * Serves two callback roles, and which interface is called decides what target and payload hold.
 * As a listener event, invoke hands the event time and payload to a DefaultAnalyticsCollector
 * handler chosen by kind. As a Task continuation, then passes the fetch handler, map and finished
 * task to ConfigFetchHandler.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;

public final class EventDispatcher implements ListenerSet.Event, Continuation {
   public final int kind;
   public final Object target;
   public final Object payload;

   public EventDispatcher(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void invoke(Object listener) {
      int kind = this.kind;
      Object payload = this.payload;
      // Target must be an EventTime whenever invoke runs, so an instance built for then cannot
      // serve here.
      AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
      switch(kind) {
      case 0:
         DefaultAnalyticsCollector.affhn(eventTime, (String)payload, (AnalyticsListener)listener);
         return;
      // Any kind other than 0 is treated as having a MediaMetadata payload.
      default:
         DefaultAnalyticsCollector.etx(eventTime, (MediaMetadata)payload, (AnalyticsListener)listener);
         return;
      }
   }

   @Override
   public final Object then(Task task) {
      return ConfigFetchHandler.obltqeai((ConfigFetchHandler)this.target, (Map)this.payload, task);
   }
}
