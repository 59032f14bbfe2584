// Stand-in for AE2's simulate/modulate switch.
package appeng.api.config;

public enum Actionable { MODULATE, SIMULATE }
