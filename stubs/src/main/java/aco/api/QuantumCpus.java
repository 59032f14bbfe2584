// Stand-in for ACO's answer whether a grid has a quantum CPU able to run an exact plan: the grids known to have one.
package aco.api;

import appeng.api.crafting.*;
import appeng.api.networking.*;
import java.math.*;
import java.util.*;
import net.minecraftforge.fml.*;

public class QuantumCpus {
    static {
        ModList.require("aco");
    }

    public static final Set<IGrid> GRIDS_WITH_QUANTUM_CPU = Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean canRunExact(Map<IPatternDetails, BigInteger> exactPatternTimes, IGrid grid) { return GRIDS_WITH_QUANTUM_CPU.contains(grid); }
}
