/*
 * Builds the economy command tree for Brigadier with eight subcommands, all added in a single
 * dispatcher call. The balance views read the wallet capability and fall back to 0 when it is
 * absent. The give, take and reset commands change the wallet and then send a SyncBalancePacket to
 * that player, so their client shows the new balance. Dollar amounts that are typed in become
 * whole cents through Math.round(value * 100), and every amount is shown through
 * CoinItem.formatValue. The price commands only pass an id text and cents to ShopPriceManager.
 * Handlers return 1 on success and 0 when the player lookup gives null.
 */
package com.elrenix.commands;

import com.elrenix.capability.WalletCapability;
import com.elrenix.items.CoinItem;
import com.elrenix.network.NetworkHandler;
import com.elrenix.network.packets.SyncBalancePacket;
import com.elrenix.util.ShopPriceManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.PacketDistributor;

/**
 * Comandos de economía para jugadores y administradores.
 *
 * Comandos de jugador:
 *   /economy balance           — ver tu saldo
 *   /economy listprices               — listar todos los precios configurados
 *
 * Comandos de admin (nivel 2):
 *   /economy balanceof <jugador>      — ver el saldo de otro jugador
 *   /economy give <jugador> <monto>   — dar dinero a un jugador (en $)
 *   /economy take <jugador> <monto>   — quitar dinero a un jugador
 *   /economy setprice <item_id> <precio_compra> <precio_venta>  — configurar un item en tienda
 *   /economy removeprice <item_id>    — eliminar item de la tienda
 *
 * Comandos de admin (nivel 4):
 *   /economy reset <jugador>          — resetear saldo de un jugador a $0.00
 */
public class EconomyCommands {

    /**
     * Each .then below attaches a sibling subcommand to the economy literal. A requires predicate
     * on a branch hides and blocks it for any source that fails the m_6761_ check.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("economy")

            // ── Balance del jugador (autoservicio) ───────────────────────────
            .then(Commands.m_82127_("balance")
                .executes(ctx -> {
                    var player = ctx.getSource().m_81375_();
                    // A player without the wallet capability reads as 0 and sees $0.00 rather than
                    // an error.
                    long bal = player.getCapability(WalletCapability.WALLET)
                        .map(WalletCapability.IWallet::getBalance).orElse(0L);
                    ctx.getSource().m_81354_(
                        Component.m_237113_("§aTu saldo: " + CoinItem.formatValue(bal)), false);
                    return 1;
                })
            )

            // ── Ver saldo de otro (admin) ─────────────────────────────────────
            .then(Commands.m_82127_("balanceof")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("player", StringArgumentType.word())
                    .executes(ctx -> {
                        String name = StringArgumentType.getString(ctx, "player");
                        var server = ctx.getSource().m_81377_();
                        // The name comes from a single-word argument and is resolved through
                        // m_6846_().m_11255_. A null result ends the command with 0 and an error
                        // message.
                        var target = server.m_6846_().m_11255_(name);
                        if (target == null) {
                            ctx.getSource().m_81352_(Component.m_237113_("§cJugador no encontrado."));
                            return 0;
                        }
                        long bal = target.getCapability(WalletCapability.WALLET)
                            .map(WalletCapability.IWallet::getBalance).orElse(0L);
                        ctx.getSource().m_81354_(
                            Component.m_237113_("§aSaldo de " + name + ": "
                                + CoinItem.formatValue(bal)), false);
                        return 1;
                    })
                )
            )

            // ── Dar dinero (admin) ────────────────────────────────────────────
            .then(Commands.m_82127_("give")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("player", StringArgumentType.word())
                    .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0.01))
                        .executes(ctx -> {
                            String name   = StringArgumentType.getString(ctx, "player");
                            // This converts dollars to cents, so 12.5 becomes 1250.
                            // doubleArg(0.01) rejects anything below one cent, so the smallest
                            // amount is Math.round(1.0), which is 1.
                            long   amount = Math.round(DoubleArgumentType.getDouble(ctx, "amount") * 100);
                            var server    = ctx.getSource().m_81377_();
                            var target    = server.m_6846_().m_11255_(name);
                            if (target == null) {
                                ctx.getSource().m_81352_(Component.m_237113_("§cJugador no encontrado."));
                                return 0;
                            }
                            // The deposit runs only if the wallet is attached. The packet carries
                            // the balance read after the deposit, so the client receives the new
                            // total, not the amount added.
                            target.getCapability(WalletCapability.WALLET).ifPresent(wallet -> {
                                wallet.deposit(amount);
                                NetworkHandler.CHANNEL.send(
                                    PacketDistributor.PLAYER.with(() -> target),
                                    new SyncBalancePacket(wallet.getBalance()));
                            });
                            // Both messages use the rounded cents, so the amount shown matches
                            // exactly what was deposited.
                            target.m_5661_(
                                Component.m_237113_("§a[Admin] Recibiste "
                                    + CoinItem.formatValue(amount)), false);
                            ctx.getSource().m_81354_(
                                Component.m_237113_("§aDiste " + CoinItem.formatValue(amount)
                                    + " a " + name), true);
                            return 1;
                        })
                    )
                )
            )

            // ── Quitar dinero (admin) ─────────────────────────────────────────
            .then(Commands.m_82127_("take")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("player", StringArgumentType.word())
                    .then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0.01))
                        .executes(ctx -> {
                            String name   = StringArgumentType.getString(ctx, "player");
                            // This uses the same dollar-to-cent rounding as give.
                            long   amount = Math.round(DoubleArgumentType.getDouble(ctx, "amount") * 100);
                            var server    = ctx.getSource().m_81377_();
                            var target    = server.m_6846_().m_11255_(name);
                            if (target == null) {
                                ctx.getSource().m_81352_(Component.m_237113_("§cJugador no encontrado."));
                                return 0;
                            }
                            long taken = target.getCapability(WalletCapability.WALLET).map(wallet -> {
                                // The withdrawal is capped at the current balance, so the wallet
                                // never goes below zero, and only what was taken is reported. For
                                // example, taking 50.00 from a 12.00 balance takes 12.00 and
                                // leaves 0.
                                long capped = Math.min(amount, wallet.getBalance());
                                wallet.withdraw(capped);
                                NetworkHandler.CHANNEL.send(
                                    PacketDistributor.PLAYER.with(() -> target),
                                    new SyncBalancePacket(wallet.getBalance()));
                                return capped;
                            }).orElse(0L);
                            // taken stays 0 when the target has no wallet, and the message then
                            // reports $0.00.
                            ctx.getSource().m_81354_(
                                Component.m_237113_("§eQuitaste "
                                    + CoinItem.formatValue(taken) + " a " + name), true);
                            return 1;
                        })
                    )
                )
            )

            // ── Configurar precio de item (admin) ────────────────────────────
            .then(Commands.m_82127_("setprice")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("item_id", ResourceLocationArgument.m_106984_())
                    .then(Commands.m_82129_("buy_price", DoubleArgumentType.doubleArg(0))
                        .then(Commands.m_82129_("sell_price", DoubleArgumentType.doubleArg(0))
                            .executes(ctx -> {
                                String id   = ResourceLocationArgument.m_107011_(ctx, "item_id").toString();
                                // Unlike give and take, both prices accept zero. For example, 3
                                // and 1.5 become 300 and 150 cents.
                                long buy    = Math.round(DoubleArgumentType.getDouble(ctx, "buy_price") * 100);
                                long sell   = Math.round(DoubleArgumentType.getDouble(ctx, "sell_price") * 100);
                                // The price is stored under the id's text, such as
                                // minecraft:diamond. Nothing here checks the id against the item
                                // registry.
                                ShopPriceManager.setPrice(id, buy, sell);
                                ctx.getSource().m_81354_(
                                    Component.m_237113_("§aPrecio de " + id
                                        + " → Compra: " + CoinItem.formatValue(buy)
                                        + " | Venta: " + CoinItem.formatValue(sell)), true);
                                return 1;
                            })
                        )
                    )
                )
            )

            // ── Eliminar item de tienda (admin) ──────────────────────────────
            .then(Commands.m_82127_("removeprice")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("item_id", ResourceLocationArgument.m_106984_())
                    .executes(ctx -> {
                        String id = ResourceLocationArgument.m_107011_(ctx, "item_id").toString();
                        // The id is built the same way as in setprice, so both commands address
                        // the same stored entry.
                        ShopPriceManager.removeEntry(id);
                        ctx.getSource().m_81354_(
                            Component.m_237113_("§eEliminado: " + id), true);
                        return 1;
                    })
                )
            )

            // ── Listar precios (cualquier jugador) ───────────────────────────
            .then(Commands.m_82127_("listprices")
                .executes(ctx -> {
                    ctx.getSource().m_81354_(Component.m_237113_("§6=== Precios de la Tienda ==="), false);
                    // One chat line is sent per entry, in the map's iteration order, showing
                    // displayName, id, the buy price after C: and the sell price after V:. An
                    // empty price list prints only the header.
                    ShopPriceManager.getAllEntries().forEach((id, e) ->
                        ctx.getSource().m_81354_(Component.m_237113_(
                            "§f" + e.displayName + " §7(" + id + ")"
                            + " §2C:" + CoinItem.formatValue(e.buyPrice)
                            + " §4V:" + CoinItem.formatValue(e.sellPrice)), false));
                    return 1;
                })
            )

            // ── Resetear saldo (admin nivel 4) ────────────────────────────────
            .then(Commands.m_82127_("reset")
                .requires(s -> s.m_6761_(4))
                .then(Commands.m_82129_("player", StringArgumentType.word())
                    .executes(ctx -> {
                        String name   = StringArgumentType.getString(ctx, "player");
                        var server    = ctx.getSource().m_81377_();
                        var target    = server.m_6846_().m_11255_(name);
                        if (target == null) {
                            ctx.getSource().m_81352_(Component.m_237113_("§cJugador no encontrado."));
                            return 0;
                        }
                        target.getCapability(WalletCapability.WALLET).ifPresent(wallet -> {
                            wallet.setBalance(0);
                            // The packet sends a literal 0, because setBalance(0) has just made
                            // that the balance.
                            NetworkHandler.CHANNEL.send(
                                PacketDistributor.PLAYER.with(() -> target),
                                new SyncBalancePacket(0));
                        });
                        // The confirmation is sent whether or not the target had a wallet.
                        ctx.getSource().m_81354_(
                            Component.m_237113_("§eSaldo de " + name + " reseteado."), true);
                        return 1;
                    })
                )
            )
        );
    }
}
