package s6

import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory

/** Hilt's application-context binding under the name the shrunk code gives it. */
object a_2 {
    /** The application (also the app's context) that [module] holds. */
    @JvmStatic
    fun a(module: ApplicationContextModule): Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(module)
}
