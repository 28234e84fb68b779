/*
 * Player wallet capability: a long balance with deposit, withdraw and transfer rules, exposed
 * through a serializable provider that stores the balance under "balance" in NBT.
 */
package com.elrenix.capability;

import com.elrenix.ElreNix;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class WalletCapability {
    public static final Capability<IWallet> WALLET = CapabilityManager.get(new CapabilityToken<>() {});

    @AutoRegisterCapability
    public interface IWallet {
        long getBalance();
        void setBalance(long balance);
        boolean deposit(long amount);
        boolean withdraw(long amount);
        boolean transfer(IWallet to, long amount);
    }

    public static class WalletImpl implements IWallet {
        private long balance = 0;
        @Override public long getBalance() { return balance; }
        /**
         * Negatives clamp to zero, so setBalance(-5) leaves 0; NBT loading goes through here too.
         */
        @Override public void setBalance(long b) { this.balance = Math.max(0, b); }
        /**
         * Zero or negative amounts are rejected and change nothing.
         */
        @Override public boolean deposit(long amount) { if (amount <= 0) return false; balance += amount; return true; }
        /**
         * Fails with no change when funds are short: balance 50, withdraw 80 returns false and
         * keeps 50.
         */
        @Override public boolean withdraw(long amount) { if (amount <= 0 || balance < amount) return false; balance -= amount; return true; }
        @Override public boolean transfer(IWallet to, long amount) {
            // Withdraw runs first and the target's deposit result is not checked; a WalletImpl
            // target accepts it since amount already passed the positive check.
            if (withdraw(amount)) { to.deposit(amount); return true; }
            return false;
        }
    }

    public static class WalletProvider implements ICapabilitySerializable<CompoundTag> {
        private final WalletImpl wallet = new WalletImpl();
        /**
         * One LazyOptional per provider, so every lookup for WALLET returns the same wallet.
         */
        private final LazyOptional<IWallet> opt = LazyOptional.of(() -> wallet);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
            return cap == WALLET ? opt.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128356_("balance", wallet.getBalance());
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            wallet.setBalance(tag.m_128454_("balance"));
        }
    }

    public static final ResourceLocation KEY = new ResourceLocation(ElreNix.MOD_ID, "wallet");

    /**
     * Kept for the setup call; the annotation on IWallet does the registration.
     */
    public static void register() {
        // La capability se registra mediante @AutoRegisterCapability
    }
}
