package app.config

/** The remote-config keys, under the name the settings screen uses. */
typealias ConfigKey = remoteconfig.RemoteConfigKey
