/*
 * Builds the /insaneae cells command tree, allowed only for sources that pass m_6761_(2). The list
 * command merges plain and big store entries into rows sorted by id text and shows ten rows per
 * page. Each row's id can be clicked to pre-fill the recover command. Recover looks up a UUID
 * first among plain entries and then among big entries. It gives the player a new cell item tagged
 * with that id, or passes it to m_36176_ when m_36054_ reports failure.
 */
package jp.norrilor.taikun.insaneae.cell.storage;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import jp.norrilor.taikun.insaneae.cell.InsaneMeCellData;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.UuidArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The /insaneae cells admin tree: list every stored cell and hand out a cell
 * item bound to a known UUID.
 */
public final class CellCommands {

    /**
     * Rows shown per list page.
     */
    private static final int PAGE_SIZE = 10;

    private CellCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The tree is: cells list [page ≥ 1], and cells recover <uuid>. With no page argument, the
        // list shows page 1.
        dispatcher.register(Commands.m_82127_("insaneae")
                .then(Commands.m_82127_("cells")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("list")
                                .executes(context -> list(context, 1))
                                .then(Commands.m_82129_("page", IntegerArgumentType.integer(1))
                                        .executes(context -> list(context, IntegerArgumentType.getInteger(context, "page")))))
                        .then(Commands.m_82127_("recover")
                                .then(Commands.m_82129_("uuid", UuidArgument.m_113850_())
                                        .executes(CellCommands::recover)))));
    }

    private static int list(CommandContext<CommandSourceStack> context, int page) {
        CommandSourceStack source = context.getSource();
        CellContentStore store = CellContentStore.get();
        if (store == null) {
            source.m_81352_(Component.m_237115_("commands.insaneae.cells.unavailable"));
            return 0;
        }

        List<Row> entries = rows(store);
        // Ceiling division, for example 23 rows give (23 + 9) / 10 = 3 pages. With 0 rows the max
        // still gives 1, so the header reads page 1 of 1.
        int pages = Math.max(1, (entries.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        // A page past the end is clamped, so asking for page 5 of 3 shows page 3. The argument's
        // minimum of 1 keeps it from going below 1.
        int current = Math.min(page, pages);
        source.m_288197_(() -> Component.m_237110_("commands.insaneae.cells.list.header",
                entries.size(), current, pages), false);

        // With 23 rows, page 3 is subList(20, min(23, 30)) = rows 20 to 22. With no rows,
        // subList(0, 0) prints nothing after the header.
        for (Row row : entries.subList((current - 1) * PAGE_SIZE, Math.min(entries.size(), current * PAGE_SIZE))) {
            String id = row.id().toString();
            Component line = Component.m_237113_(id)
                    .m_130938_(style -> style.m_131140_(ChatFormatting.AQUA)
                            // click pre-fills the recover command
                            .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/insaneae cells recover " + id))
                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                                    Component.m_237115_("commands.insaneae.cells.list.click"))))
                    .m_7220_(Component.m_237113_(" " + row.item()).m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237110_("commands.insaneae.cells.list.contents",
                            row.types(), row.count()).m_130940_(ChatFormatting.WHITE));
            source.m_288197_(() -> line, false);
        }
        // Returns the total number of rows, not the number shown on this page.
        return entries.size();
    }

    /** One listed cell; the count column is a decimal string so big stores never overflow. */
    private record Row(UUID id, ResourceLocation item, int types, String count) {
    }

    private static List<Row> rows(CellContentStore store) {
        List<Row> rows = new ArrayList<>();
        store.entries().forEach(
                (id, cell) -> rows.add(new Row(id, cell.item(), cell.types(), Long.toString(cell.count()))));
        store.bigEntries().forEach(
                (id, cell) -> rows.add(new Row(id, cell.item(), cell.amounts().size(),
                        cell.amounts().values().stream().reduce(BigInteger.ZERO, BigInteger::add).toString())));
        // Sorted by the UUID's text, which keeps the order stable from one page to the next.
        rows.sort(Comparator.comparing(row -> row.id().toString()));
        return rows;
    }

    private static int recover(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_81375_();
        UUID id = UuidArgument.m_113853_(context, "uuid");

        CellContentStore store = CellContentStore.get();
        // Ids that only exist as big entries are recovered separately.
        CellContentStore.Entry entry = store != null ? store.get(id) : null;
        // A plain entry wins when both kinds share an id. A missing store leaves entry null, which
        // falls through to not_found.
        if (entry == null && store != null && store.getBig(id) != null) {
            return recoverBig(source, player, id, store.getBig(id));
        }
        if (entry == null) {
            source.m_81352_(Component.m_237110_("commands.insaneae.cells.not_found", id.toString()));
            return 0;
        }

        Item item = BuiltInRegistries.f_257033_.m_7745_(entry.item());
        // An item id that resolves to Items.f_41852_ is reported as unknown, and nothing is given.
        if (item == Items.f_41852_) {
            source.m_81352_(Component.m_237110_("commands.insaneae.cells.unknown_item", entry.item().toString()));
            return 0;
        }

        ItemStack stack = new ItemStack(item);
        // A plain entry gets its id, summary and item count written into the tag, while recoverBig
        // writes only the id.
        stack.m_41784_().m_128362_(CellNbt.ID, id);
        stack.m_41784_().m_128365_(CellNbt.SUMMARY, CellNbt.summary(entry));
        // Stored item count of the entry.
        stack.m_41784_().m_128356_(CellNbt.ITEM_COUNT, entry.count());

        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
        source.m_288197_(() -> Component.m_237110_("commands.insaneae.cells.recovered", id.toString()), true);
        return 1;
    }

    /** Hands out a cell bound to an existing big entry; only the id is written to the item. */
    private static int recoverBig(CommandSourceStack source, ServerPlayer player, UUID id,
                                  CellContentStore.BigEntry entry) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(entry.item());
        if (item == Items.f_41852_) {
            source.m_81352_(Component.m_237110_("commands.insaneae.cells.unknown_item", entry.item().toString()));
            return 0;
        }
        ItemStack stack = new ItemStack(item);
        // Uses the same id write as the cell inventory's first insert, so the new item opens the
        // existing big entry.
        InsaneMeCellData.setId(stack, id);
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
        source.m_288197_(() -> Component.m_237110_("commands.insaneae.cells.recovered", id.toString()), true);
        return 1;
    }
}
