/*
 * Calls the mixin's private static handler by reflection on stub items. It checks that
 * non-damageable and unbreakable items yield false. It checks that a hit which would not break the
 * item yields false and keeps its damage. It checks that a breaking hit yields true, and that with
 * a server set it also empties the stack.
 */
package com.calledex.indestructible_fix_for_modularbees.mixin;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class GameUtilMixinTest {

    private static boolean fastDamage(ItemStack stack, int damage) throws Exception {
        Method handler = GameUtilMixin.class.getDeclaredMethod("checkEnchantmentsAndComponents",
                ItemStack.class, int.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        // The second argument only marks the callback cancellable. The handler must set a return
        // value, since an unset one is null and unboxing it throws.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("fastDamage", true);
        // The null receiver works only because the handler is static.
        handler.invoke(null, stack, damage, cir);
        return cir.getReturnValue();
    }

    @Test
    public void fastDamage() throws Exception {
        assertFalse(fastDamage(new ItemStack(0, null), 5));
        assertFalse(fastDamage(new ItemStack(10, DataComponents.UNBREAKABLE), 10));

        ItemStack stack = new ItemStack(10, null);
        assertFalse(fastDamage(stack, 4));
        assertEquals(4, stack.getDamageValue());
        // Six more on a max of 10 would reach 10, so the result is true, yet damage stays 4 with
        // no current server.
        assertTrue(fastDamage(stack, 6));
        assertEquals(4, stack.getDamageValue());

        // Once a server is present, the same breaking hit is applied and damage reaches 10.
        ServerLifecycleHooks.currentServer = new MinecraftServer();
        assertTrue(fastDamage(stack, 6));
        assertTrue(stack.isEmpty());
    }
}
