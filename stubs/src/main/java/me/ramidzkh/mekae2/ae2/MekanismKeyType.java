// Stand-in for appmek's chemical key type.
package me.ramidzkh.mekae2.ae2;

import appeng.api.stacks.*;
import net.minecraftforge.fml.*;

public class MekanismKeyType extends AEKeyType {
    public static final MekanismKeyType TYPE;

    static {
        ModList.require("appmek");
        TYPE = new MekanismKeyType();
    }

    private MekanismKeyType() { super("appmek:chemical", 1000); }
}
