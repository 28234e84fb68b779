/*
 * Holds the deferred registers for the mod's blocks and their block items, and declares the ATM
 * and shop blocks with their matching placeable items under the same ids.
 */
package com.elrenix.blocks;

import com.elrenix.ElreNix;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ElreNix.MOD_ID);
    public static final DeferredRegister<Item> BLOCK_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ElreNix.MOD_ID);
    public static final RegistryObject<Block> ATM_BLOCK = BLOCKS.register("atm_block", () -> new ATMBlock(
            BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(3.5f).m_60918_(SoundType.f_56743_).m_60955_()
    ));
    public static final RegistryObject<Block> SHOP_BLOCK = BLOCKS.register("shop_block", () -> new ShopBlock(
            BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.5f).m_60918_(SoundType.f_56736_).m_60955_()
    ));
    /**
     * The item supplier runs lazily during item registration, so ATM_BLOCK.get() already has a
     * value; calling it earlier would throw.
     */
    public static final RegistryObject<Item> ATM_ITEM = BLOCK_ITEMS.register("atm_block",
            () -> new BlockItem(ATM_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHOP_ITEM = BLOCK_ITEMS.register("shop_block",
            () -> new BlockItem(SHOP_BLOCK.get(), new Item.Properties()));
}
