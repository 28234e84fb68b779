/*
 * Bank card item that, when used, sends the using player an OpenBankGuiPacket of type BANK_CARD.
 * The send happens only when level.f_46443_ is false and the player is a ServerPlayer. Use always
 * returns the held stack through m_19090_, and the tooltip adds four fixed lines about viewing the
 * balance and transferring.
 */
package com.elrenix.items;

import com.elrenix.network.NetworkHandler;
import com.elrenix.network.packets.OpenBankGuiPacket;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class BankCardItem extends Item {

    public BankCardItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The ServerPlayer match supplies the packet target. For any other player type, or when
        // f_46443_ is true, nothing is sent.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                new OpenBankGuiPacket(OpenBankGuiPacket.GuiType.BANK_CARD));
        }
        // The stack in hand is returned as is, and nothing is consumed.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                         List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§b✦ Tarjeta Bancaria ✦"));
        tooltip.add(Component.m_237113_("§7Click derecho para:"));
        tooltip.add(Component.m_237113_("§f · Ver saldo"));
        tooltip.add(Component.m_237113_("§f · Transferir dinero"));
    }

    /**
     * This returns true for every stack, whatever its data.
     */
    @Override public boolean m_5812_(ItemStack stack) { return true; }
}
