/*
 * Delivers dropped clip data to a view's content-receiving path. Both methods request
 * drag-and-drop permissions for the event and wrap the clip in a ReceivedContent payload with
 * source 3, using the platform builder on API 31 and later and the legacy builder otherwise. They
 * hand the payload to ContentReceivers.perform and always return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragDropHelper {
   public static boolean handleTextViewDrop(DragEvent event, TextView view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      // The character offset under the drop point becomes a collapsed selection, so a receiver
      // that inserts at the selection puts content where the drop happened. getText must return a
      // Spannable, or the cast throws.
      int offset = view.getOffsetForPosition(event.getX(), event.getY());
      view.beginBatchEdit();

      try {
         Selection.setSelection((Spannable) view.getText(), offset);
         ClipData data = event.getClipData();
         ReceivedContent.Builder builder;
         if (Build.VERSION.SDK_INT >= 31) {
            builder = new ReceivedContent.PlatformBuilder(data, 3);
         } else {
            ReceivedContent.LegacyBuilder legacyBuilder = new ReceivedContent.LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = data;
            legacyBuilder.source = 3;
         }
         ContentReceivers.perform(view, builder.build());
      } finally {
         view.endBatchEdit();
      }

      return true;
   }

   public static boolean handleViewDrop(DragEvent event, View view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      ClipData data = event.getClipData();
      ReceivedContent.Builder builder;
      if (Build.VERSION.SDK_INT >= 31) {
         builder = new ReceivedContent.PlatformBuilder(data, 3);
      } else {
         ReceivedContent.LegacyBuilder legacyBuilder = new ReceivedContent.LegacyBuilder();
         builder = legacyBuilder;
         legacyBuilder.clip = data;
         legacyBuilder.source = 3;
      }
      ContentReceivers.perform(view, builder.build());
      return true;
   }
}
