/*
 * Plain holder for a name, an integer code and a list of Feature objects. The constructor stores
 * the given list reference, and the getters return the public fields unchanged.
 */
package app.feature;

import com.coloros.ocs.base.common.Feature;

import java.util.List;

/**
 * Holds a name, a code and a list of features.
 *
 */
public class ServiceFeatures {

  public List<Feature> features;

  public String        name;

  public int           code;

  public ServiceFeatures(String name, int code, List<Feature> features) {
    this.name = name;
    this.code = code;
    this.features = features;
  }

  public List<Feature> getFeatures() {
    return features;
  }

  public String getName() {
    return name;
  }

  public int getCode() {
    return code;
  }
}
