// The example (see README): starts a game with the mod ids given on the command line installed
// and diagnostics on, so the startup report prints, then prints each registered flask's tooltip.
package standin;

import com.alriza.flasksadditions.FlasksAdditionsMod;
import com.alriza.flasksadditions.config.AdditionsConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class Example {

    private Example() {}

    public static void main(String[] args) throws Exception {
        AdditionsConfig.general.diagnostics = true;
        Game.start(FlasksAdditionsMod.class, args);
        System.out.println("Installed: " + (args.length == 0 ? "no supported mod" : String.join(", ", args))
                + "; flasks registered: " + ForgeRegistries.ITEMS.getValuesCollection().size());
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            System.out.println();
            System.out.println(I18n.func_135052_a(item.func_77658_a() + ".name") + " (" + item.getRegistryName() + ")");
            List<String> tooltip = new ArrayList<>();
            item.func_77624_a(new ItemStack(item), Game.world(), tooltip, ITooltipFlag.TooltipFlags.NORMAL);
            for (String line : tooltip) {
                System.out.println("  " + line.replaceAll("\u00a7.", ""));
            }
        }
    }
}
