package app.core

// The tutorial's on/off flags are remote-config flags.
typealias TutorialFlags = RemoteConfig
