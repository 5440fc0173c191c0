/*
 * Both aliases name the same type, so the compiler never tells them apart.
 */
package app.settings.background

/** The remote-config keys, under the names the background-image screen uses. */
typealias LongConfig = remoteconfig.RemoteConfigKey
typealias BooleanConfig = remoteconfig.RemoteConfigKey
