// Stand-in for the ads SDK's mediation adapter factory (no adapters here).
package adsinternal;

public final class AdapterCallback {
}
