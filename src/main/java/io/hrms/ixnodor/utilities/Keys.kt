/*
 * Supplies production and development keys through native functions. The object's init runs on
 * first access to Keys, so native-lib is loaded before any external function can be called.
 */
package io.hrms.ixnodor.utilities

object Keys {

    // Loads the 'native-lib' library that provides the keys.
    init {
        System.loadLibrary("native-lib")
    }


    external fun googleMapKeyProduction(): String
    external fun googleMapKeyDevelopment(): String

    external fun amplitudeKeyProduction(): String
    external fun amplitudeKeyStageDev(): String

    external fun globalAuthKey(): String

    external fun imageApiKeyProduction(): String
    external fun imageApiKeyDevelopment(): String

    external fun apiKeyProduction(): String
    external fun apiKeyDevelopment(): String

}
