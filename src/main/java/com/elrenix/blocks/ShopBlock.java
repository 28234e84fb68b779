/*
 * Block with a horizontal facing that, when used on the server, first sends the player an
 * OpenShopDataPacket and then opens the shop menu. Facing and placement work the same way as the
 * ATM block.
 */
package com.elrenix.blocks;

import com.elrenix.menu.ShopMenu;
import com.elrenix.network.NetworkHandler;
import com.elrenix.network.packets.OpenShopDataPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

public class ShopBlock extends HorizontalDirectionalBlock {
    public ShopBlock(BlockBehaviour.Properties props) {
        super(props);
        // NORTH is only the default; m_7926_ must declare f_54117_ for this to work.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Facing at placement comes from the context via m_8125_ and m_122424_.
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client side skips both the packet and the menu, so each click sends the data once,
        // from the server.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // Enviar datos de tienda al cliente
            NetworkHandler.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> sp),
                new OpenShopDataPacket()
            );
            // The data packet is queued before openScreen, so it goes out ahead of the menu-open
            // message for the same player.
            MenuProvider provider = new SimpleMenuProvider(
                (id, inv, pl) -> new ShopMenu(id, inv),
                Component.m_237113_("Tienda")
            );
            NetworkHooks.openScreen(sp, provider);
        }
        // The result varies only with f_46443_, as in the ATM block.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
