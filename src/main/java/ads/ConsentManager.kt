package ads

// Consent answers go to the ad network, through the factory's canRequestAds.
typealias ConsentManager = app.ads.AdFactoryLoader
