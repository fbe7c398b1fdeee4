// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;

public class ItemStack {
    private final int maxDamage;
    private final Object component;
    private int damage;

    public ItemStack(int maxDamage, Object component) {
        this.maxDamage = maxDamage;
        this.component = component;
    }

    public boolean isDamageableItem() { return maxDamage > 0; }

    public boolean has(Object type) { return type == component; }

    public void hurtAndBreak(int amount, ServerLevel level, Object player, Consumer<ItemStack> onBreak) {
        damage += amount;
    }

    /**
     * Full damage counts as empty here; Minecraft's isEmpty checks the item and count instead.
     */
    public boolean isEmpty() { return isDamageableItem() && damage >= maxDamage; }

    public int getDamageValue() { return damage; }

    public void setDamageValue(int damage) { this.damage = damage; }

    public int getMaxDamage() { return maxDamage; }
}
