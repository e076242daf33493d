/*
 * Chooses the service keys for a build type and writes them into AppConfig as soon as it is
 * constructed. The label is compared with the BuildType labels, and staging, development and any
 * unknown type get the development set, while production gets its own set.
 */
package io.hrms.ixnodor

import app.enums.BuildType
import io.hrms.ixnodor.utilities.Keys

class ServerConfig(type: String) {
    init {
        // Staging and development share every key, including the amplitude key.
        if (type == BuildType.STAGING.getLabel() || type == BuildType.DEVELOPMENT.getLabel()){
            AppConfig.apiKey = Keys.apiKeyDevelopment()
            AppConfig.imageApiKey = Keys.imageApiKeyDevelopment()
            AppConfig.googleMapKey = Keys.googleMapKeyDevelopment()
            AppConfig.amplitudeKey = Keys.amplitudeKeyStageDev()
        }
        else if (type == BuildType.PRODUCTION.getLabel()) {
            AppConfig.apiKey = Keys.apiKeyProduction()
            AppConfig.imageApiKey = Keys.imageApiKeyProduction()
            AppConfig.googleMapKey = Keys.googleMapKeyProduction()
            AppConfig.amplitudeKey = Keys.amplitudeKeyProduction()
        }
        else {
            AppConfig.apiKey = Keys.apiKeyDevelopment()
            AppConfig.imageApiKey = Keys.imageApiKeyDevelopment()
            AppConfig.googleMapKey = Keys.googleMapKeyDevelopment()
            AppConfig.amplitudeKey = Keys.amplitudeKeyStageDev()
        }
    }
}
