package debugsettings

/** The debug settings feature, as the clip rows that call back into it name it. */
typealias ClipsHelper = DebugSettingsFeatureImpl
