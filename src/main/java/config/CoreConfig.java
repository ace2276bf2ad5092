package config;

/** The crash side's share of the features the backend sent (the "featuresFetched" event). */
public interface CoreConfig {
    void setConfig(String featuresJson);

    void reset();
}
