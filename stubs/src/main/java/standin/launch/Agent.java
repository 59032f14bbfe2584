// Stand-in for Forge's mod launcher: a java agent that weaves the named mixin configs with the real Mixin library.
package standin.launch;

import java.lang.instrument.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public final class Agent {
    /** Internal names of the classes defined so far. */
    public static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    public static void premain(String configs, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        for (var config : configs.split(",")) Mixins.addConfiguration(config);
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        var transformer = MixinService.factory.createTransformer();
        var system = ClassLoader.getSystemClassLoader();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes defined by the system class loader are transformed, but Forge's
                // launcher weaves mixins into the classes of its own transforming class loader.
                if (loader != system || name == null) return null;
                LOADED.add(name);
                if (name.startsWith("org/spongepowered/") || name.startsWith("standin/launch/")) return null;
                var dotted = name.replace('/', '.');
                return transformer.transformClassBytes(dotted, dotted, bytes);
            }
        });
    }
}
