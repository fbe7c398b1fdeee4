/*
 * Replaces ModularBees' fastDamage by injecting at its head, and every path sets a return value,
 * which cancels the original body. Unbreakable or non-damageable stacks report false untouched.
 * Other stacks take vanilla damage through the overworld, or plain arithmetic without a server,
 * and true means the stack broke.
 */
package com.calledex.indestructible_fix_for_modularbees.mixin;

import com.glodblock.github.modularbees.util.GameUtil;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameUtil.class)
public class GameUtilMixin {

    @Inject(method = "fastDamage", at = @At("HEAD"), cancellable = true)
    private static void checkEnchantmentsAndComponents(ItemStack stack, int damage, CallbackInfoReturnable<Boolean> cir) {
        // Indestructible Item Check
        if (!stack.isDamageableItem()) {
            cir.setReturnValue(false);
            return;
        }
        
        // Unbreakable Component Check
        if (stack.has(DataComponents.UNBREAKABLE)) {
            cir.setReturnValue(false);
            return;
        }
        
        // Delegate to Vanilla damage logic when a server level is available
        
        ServerLevel serverLevel = null;
        try {
             // With no running server this yields null, which selects the manual fallback.
             MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
             if (server != null) {
                 serverLevel = server.overworld();
             }
        } catch (Exception e) {
             // Ignore
        }

        if (serverLevel != null) {
            // The null holder and empty break callback change only the stack, which vanilla
            // empties on breaking.
            stack.hurtAndBreak(damage, serverLevel, null, item -> {});
            cir.setReturnValue(stack.isEmpty());
        } else {
            // Fallback manual damage
             int dmg = stack.getDamageValue() + damage;
             // For example, damage 98 plus 3 against max 100 gives 101, so it reports broken
             // without storing the value.
             if (dmg >= stack.getMaxDamage()) {
                 cir.setReturnValue(true);
             } else {
                 stack.setDamageValue(dmg);
                 cir.setReturnValue(false);
             }
        }
    }
}
