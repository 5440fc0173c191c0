package app.wiring

import dagger.hilt.components.SingletonComponent

/** The application-wide Hilt component that [AppComponent] implements. */
interface AppSingletonComponent : SingletonComponent
