package threading

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Forwards coroutine exceptions to the platform's uncaught exception pre-handler
 * on Android 8.x (API 26 and 27).
 */
public class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds `this` until the lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    /**
     * The reflective lookup runs once. Its result is cached in _preHandler, including null, so a
     * failed lookup is never retried. Threads racing here both store the same result.
     */
    private fun findPreHandler(): Method? {
        val value = _preHandler
        if (value != this) return value as Method? // Already found, may be null
        val result = try {
            val clz = Thread::class.java
            val method = clz.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // Only a public static method is accepted, because it is invoked below with a null
            // receiver.
            method.takeIf {
                Modifier.isPublic(method.modifiers) &&
                        Modifier.isStatic(method.modifiers)
            }
        } catch (t: Throwable) {
            null
        }
        _preHandler = result // Store into the value
        return result
    }

    /**
     * Handles the exception for Android
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only API 26 and 27 forward the exception. On every other version this handler does
        // nothing.
        if (Build.VERSION.SDK_INT in 26..27) {
            val handler = findPreHandler()?.invoke(null)?.let {
                it as? Thread.UncaughtExceptionHandler
            }
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
