/*
 * Block with a horizontal facing that, when used on the server, opens the ATM menu for the player
 * through Forge's screen-opening hook.
 */
package com.elrenix.blocks;

import com.elrenix.menu.ATMMenu;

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

public class ATMBlock extends HorizontalDirectionalBlock {
    public ATMBlock(BlockBehaviour.Properties props) {
        super(props);
        // Default facing is NORTH, and that needs f_54117_ to be added to the state definition in
        // m_7926_, otherwise setting it throws.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The placed facing comes from the context via m_8125_ and m_122424_.
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the menu; NetworkHooks.openScreen builds the server-side ATMMenu
        // and tells the client to open the matching screen.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            MenuProvider provider = new SimpleMenuProvider(
                (id, inv, pl) -> new ATMMenu(id, inv),
                Component.m_237113_("Cajero Automatico")
            );
            NetworkHooks.openScreen(sp, provider);
        }
        // Both sides reach this, and the result varies only with f_46443_, the flag that gated the
        // branch above.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
