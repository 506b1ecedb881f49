package io.github.belsavex.villagertradelabels.compat;

import io.github.belsavex.villagertradelabels.VillagerTradeLabels;
import io.github.belsavex.villagertradelabels.platform.Services;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.trading.MerchantOffer;

import org.jetbrains.annotations.Nullable;

/**
 * Optional integration with Villager Trade Peek. Its classes are reached
 * reflectively, so this mod works with or without it installed; any failure
 * disables the integration.
 */
public final class TradePeekCompat {
	/**
	 * The methods are looked up only when this mod is loaded. Otherwise the integration stays off
	 * without any error.
	 */
	private static final String MOD_ID = "villagertradepeek";
	private static final String HOLDER_CLASS =
			"io.github.belsavex.villagertradepeek.client.LockedTradesHolder";
	private static final String TRADE_CLASS =
			"io.github.belsavex.villagertradepeek.trade.LockedTrade";

	/**
	 * True once a lookup has run, whether or not it found the methods.
	 */
	private static boolean resolved;
	/** {@code List<LockedTrade> LockedTradesHolder.villagertradepeek$getLockedTrades()}. */
	private static @Nullable Method getLockedTrades;
	/** {@code MerchantOffer LockedTrade.offer()}. */
	private static @Nullable Method getOffer;

	private TradePeekCompat() {}

	/**
	 * The offers Trade Peek is holding for this screen, or nothing if there
	 * are none or they cannot be read.
	 */
	public static List<MerchantOffer> lockedOffers(Object screen) {
		if (!resolved) {
			resolve();
		}

		// Read into locals so the null check and the calls below use the same values.
		Method getter = getLockedTrades;
		Method offer = getOffer;
		if (getter == null || offer == null) {
			return List.of();
		}

		try {
			// A screen without this method makes invoke throw, which disables the integration. A
			// null list fails the same way.
			List<?> trades = (List<?>) getter.invoke(screen);
			List<MerchantOffer> offers = new ArrayList<>(trades.size());

			for (Object trade : trades) {
				offers.add((MerchantOffer) offer.invoke(trade));
			}

			return offers;
		} catch (ReflectiveOperationException | RuntimeException e) {
			// Disable for good, so a broken integration fails only once.
			disable(e);
			return List.of();
		}
	}

	private static void resolve() {
		// Set first, so a failed lookup is never retried.
		resolved = true;

		if (!Services.PLATFORM.isModLoaded(MOD_ID)) {
			return;
		}

		try {
			ClassLoader loader = TradePeekCompat.class.getClassLoader();

			// Passing false runs no static initializers of the looked-up classes.
			getLockedTrades = Class.forName(HOLDER_CLASS, false, loader)
					.getMethod("villagertradepeek$getLockedTrades");
			getOffer = Class.forName(TRADE_CLASS, false, loader).getMethod("offer");
		} catch (ReflectiveOperationException | LinkageError e) {
			disable(e);
		}
	}

	private static void disable(Throwable cause) {
		getLockedTrades = null;
		getOffer = null;

		VillagerTradeLabels.LOGGER.debug("Villager Trade Peek integration disabled: {}", cause.toString());
	}
}
