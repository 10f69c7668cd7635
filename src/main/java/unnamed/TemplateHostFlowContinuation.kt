/*
 * Turns a Firestore snapshot listener on templates/{templateId} into a flow of ActivationResult.
 * TemplateSnapshotListener receives this producer scope and runs on listenerExecutor.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Listens to the Firestore template document and removes the listener when the flow closes.
 */
fun ActivationManager.templateHostFlow(templateId: String): Flow<ActivationResult> = callbackFlow {
    val db = FirebaseFirestore.getInstance()
    val reference = db.collection("templates").document(templateId)
    val registration = reference.addSnapshotListener(listenerExecutor, TemplateSnapshotListener(this))
    // callbackFlow requires awaitClose to keep the producer open; the listener is removed when the
    // collector cancels.
    awaitClose { registration.remove() }
}
