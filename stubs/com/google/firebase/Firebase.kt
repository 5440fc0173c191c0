// Stand-in for the Firebase entry object (not served by the registry): the receiver of the `Firebase.remoteConfig`
// extension the app reads.
package com.google.firebase

/** Entry point that the Firebase extensions hang from. */
object Firebase
