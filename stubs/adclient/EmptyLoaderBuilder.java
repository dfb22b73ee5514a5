// Stand-in for the ad service's SDK: a plain stand-in, not the SDK.
package adclient;

/** What an EmptyAdLoader is made from. */
public final class EmptyLoaderBuilder {
}
