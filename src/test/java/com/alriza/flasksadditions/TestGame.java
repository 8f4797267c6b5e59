/*
 * Starts the mod through Game.start with a chosen set of installed mod ids, and provides helpers
 * that build players and mobs, equip and drink flasks, tick players and land melee hits. The log
 * appender is attached on the first start and stays attached, while LOG is cleared at every start,
 * so logged sees only lines from the latest start. Flask items are looked up in the Forge item
 * registry as flasksadditions:<path>.
 */
package com.alriza.flasksadditions;

import com.alriza.flasksadditions.item.FlaskId;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import standin.Game;

/** Starts the mod through the stand-in host and acts in its world as the game would. */
public final class TestGame {

    /** What the mod and Forge log from the first start on, as "LEVEL message". */
    public static final List<String> LOG = new CopyOnWriteArrayList<>();

    /**
     * Set on the first start, so later starts do not attach another appender.
     */
    private static boolean capturing;

    private TestGame() {}

    public static void start(String... installedModIds) {
        if (!capturing) {
            capturing = true;
            capture();
        }
        // Clearing before the start keeps an earlier test's lines out of later logged checks.
        LOG.clear();
        try {
            Game.start(FlasksAdditionsMod.class, installedModIds);
        } catch (Exception e) {
            // The host start's checked exceptions are rethrown unchecked, so tests need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    public static Item item(FlaskId id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(Tags.MOD_ID, id.path()));
    }

    public static EntityPlayer player(float health) {
        EntityPlayer player = new EntityPlayer(Game.world(), "Alex");
        player.func_70606_j(health);
        return player;
    }

    /** A player at this health with the flask equipped. */
    public static EntityPlayer drinker(FlaskId id, float health) {
        EntityPlayer player = player(health);
        FlaskApi.equip(player, new ItemStack(item(id)));
        return player;
    }

    /** Equips and drinks the flask at effect power 1. */
    public static EntityPlayer drunk(FlaskId id, float health) {
        EntityPlayer player = drinker(id, health);
        FlaskApi.drink(player, 1.0F);
        return player;
    }

    public static EntityLivingBase mob() {
        // The anonymous subclass is needed because EntityLivingBase is abstract; the result is a
        // bare living entity in the test world.
        return new EntityLivingBase(Game.world()) {};
    }

    public static void ticks(EntityPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            FlaskApi.tick(player);
        }
    }

    /** A melee hit, through attackEntityFrom. */
    public static boolean hit(Entity attacker, EntityLivingBase target, float amount) {
        // Returns whether the target accepted the damage; the flask hooks see an entity damage
        // source of type "mob" whose attacker is the given entity.
        return target.func_70097_a(new EntityDamageSource("mob", attacker), amount);
    }

    public static boolean logged(String line) {
        return LOG.contains(line);
    }

    private static void capture() {
        AbstractAppender appender = new AbstractAppender("test", null, null) {
            @Override
            public void append(LogEvent event) {
                // Each event is stored as "LEVEL message", for example "WARN Config: ...", which
                // is the form the tests pass to logged.
                LOG.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        // The mod's log and Forge's, where a recipe file that fails to parse is reported.
        for (String logger : new String[] {Log.LOGGER.getName(), "FML"}) {
            // DEBUG is needed so that the Family lines, which are logged at DEBUG, reach the
            // appender.
            Configurator.setLevel(logger, Level.DEBUG);
            context.getConfiguration().getLoggerConfig(logger).addAppender(appender, null, null);
        }
        // Pushes the changed configuration to the live loggers; without this step the new level
        // and appender would not apply.
        context.updateLoggers();
    }
}
