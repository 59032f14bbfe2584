// Stand-in for Minecraft's data generator provider.
package net.minecraft.data;

import java.io.*;

public interface DataProvider {
    void run() throws IOException;
}
