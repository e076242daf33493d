package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

// Null when the main looper's handler cannot be created
@JvmField
public val mainDispatcher: MainDispatcherBase? = runCatching {
    // Any failure while creating the handler, including reflection errors, gives null instead of
    // throwing during initialization.
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        // API 28 and later provide Handler.createAsync. Messages from an async handler are not
        // held back by synchronization barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val factory = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            factory.invoke(null, looper) as Handler
        } else {
            // detect if the hidden async constructor is available
            try {
                // Before API 28, the hidden (Looper, Callback, boolean) constructor is used. Only
                // its absence falls back to a plain synchronous handler; other reflection errors
                // propagate.
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return ctor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall through.
            }
            // fall back to a plain handler
            Handler(looper)
        }
    } else Handler(looper)
}
