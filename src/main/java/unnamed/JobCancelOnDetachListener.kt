/*
 * Ties a coroutine Job to a view: when the view detaches, this listener unregisters itself and
 * cancels the job.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job

class JobCancelOnDetachListener(
    val job: Job,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View): Unit = Unit

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        job.cancel()
    }
}
