/*
 * Starts an ExperimentConfig builder from its default instance; the marker argument is not read.
 */
package app.analytics.internal;

import marker.ConstructorMarker;

/** Builds an {@link ExperimentConfig}. */
public final class ExperimentConfigBuilder extends AbstractBuilder<ExperimentConfig, ExperimentConfigBuilder> {

  public ExperimentConfigBuilder(ConstructorMarker marker) {
    super(ExperimentConfig.getDefaultInstance());
  }
}
