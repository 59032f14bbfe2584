// Stand-in for Minecraft's recipe provider.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.data.*;
import net.minecraft.world.level.*;

public abstract class RecipeProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    protected static CriterionTriggerInstance m_125977_(ItemLike item) { return new CriterionTriggerInstance(item); }

    public void run() throws IOException {
        var recipes = new ArrayList<FinishedRecipe>();
        m_245200_(recipes::add);
        var gson = new Gson();
        // Recipe files are overwritten silently, while the game rejects duplicate ids and also
        // writes unlock advancements.
        for (var recipe : recipes) {
            var id = recipe.m_6445_();
            var file = output.folder().resolve("data/" + id.namespace() + "/recipes/" + id.path() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(recipe.m_125966_()) + "\n");
        }
    }
}
