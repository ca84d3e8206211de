/*
 * Turns a PostOffice into a PostOfficeViewModel through PostOfficeViewModel.Builder, adding
 * localized distance labels, titles with the postal code, a working-days note and a live status
 * line built from today's schedule. map2 drives the whole mapping. The status helpers look up
 * schedules through findWorkDay, which lets a holiday entry for the exact date override the
 * regular weekday schedule. While composing the status text they write colour and icon choices
 * into a CurrentWorkStatusStyleConfig, which map2 then copies into the builder. The Resources and
 * the number format set up in the constructor are shared by every call.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.content.res.Resources;
import android.location.Location;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.norroria.welreza.client.android.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.android.utils.LocaleUtils;
import ru.welreza.android.utils.WordFormUtil;
import ru.welreza.android.utils.text.Truss;
import ru.welreza.entities.po.PostHoliday;
import ru.welreza.entities.po.PostLunchBreak;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.entities.po.PostOfficeType;
import ru.welreza.entities.po.PostWorkDay;

/**
 * Base mapper for creating postoffice view models
 * @param <T> type of the mapped post office
 */
public abstract class TypedBasePostOfficeViewModelMapper<T extends PostOffice> extends Mapper<T, PostOfficeViewModel> {
	/**
	 * Used only for distances over 1099 m and under 3000 m. With FLOOR rounding and the pattern
	 * ".#", the value is truncated to one decimal, so 2999 m prints as 2.9 km rather than 3.0.
	 */
	private final DecimalFormat decimalFormat;

	protected final Resources resources;

	protected TypedBasePostOfficeViewModelMapper(Resources resources) {
		this.resources = resources;

		DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleUtils.getRussianLocale());
		symbols.setMonetaryDecimalSeparator(',');
		symbols.setGroupingSeparator(' ');

		decimalFormat = new DecimalFormat(".#");
		decimalFormat.setDecimalFormatSymbols(symbols);
		decimalFormat.setGroupingUsed(false);
		decimalFormat.setRoundingMode(RoundingMode.FLOOR);
	}

	/**
	 * Mutable holder that the status helpers fill in while choosing the status text. It starts
	 * with the grey colour and 0, meaning no resource id, for the icon and text colour. It keeps
	 * those defaults unless the round-the-clock, lunch-soon or closing-soon case overwrites them.
	 */
	private static class CurrentWorkStatusStyleConfig {
		CurrentWorkStatusStyleConfig() {
			colorRes = R.color.grayscale_asphalt;
			iconRes = 0;
			textColorRes = 0;
		}

		public int colorRes;
		public int iconRes;
		public int textColorRes;
	}

	/**
	 * Chooses one of four strings: temporary or permanent closure, each worded either for the
	 * POCHTOMAT type or for all other types.
	 */
	private String getClosedText(boolean isTemporaryClosed, boolean isPochtomat) {
		String text;

		if (isTemporaryClosed) {
			if (isPochtomat) {
				text = resources.getString(R.string.post_offices_pochtomat_temp_closed);
			} else {
				text = resources.getString(R.string.post_offices_temp_closed);
			}
		} else {
			if (isPochtomat) {
				text = resources.getString(R.string.post_offices_pochtomat_closed);
			} else {
				text = resources.getString(R.string.post_offices_closed);
			}
		}

		return text;
	}

	/**
	 * Returns the "info absent" text when the office has no working-day flag or no schedule for
	 * today. Otherwise it picks round-the-clock, then both weekend days, then Sunday, then
	 * Saturday, in that priority, and returns null when none applies. Round-the-clock is decided
	 * by today's isValidWorkTime, not by the weekly flags.
	 */
	private String getWorkingDaysText(PostOffice postOffice) {
		LocalDate today = LocalDate.now();
		int dayOfWeek = DateTimeUtils.getRelativeWeekday(0);
		PostWorkDay curWorkDay = findWorkDay(postOffice, today, dayOfWeek);

		String workingDaysComment;

		if (!postOffice.hasWorkingDayFlagged()  || curWorkDay == null) {
			workingDaysComment = resources.getString(R.string.info_working_days_is_absent);
		} else {

			boolean isWorksOnSaturdays = postOffice.isWorksOnSaturdays();
			boolean isWorksOnSundays = postOffice.isWorksOnSundays();
			boolean isRoundClock = curWorkDay.isValidWorkTime();

			if (isRoundClock) {
				workingDaysComment = resources.getString(R.string.round_the_clock);

			} else if (isWorksOnSundays && isWorksOnSaturdays) {
				workingDaysComment = resources.getString(R.string.works_on_weekends);

			} else if (isWorksOnSundays) {
				workingDaysComment = resources.getString(R.string.works_on_sundays);

			} else if (isWorksOnSaturdays) {
				workingDaysComment = resources.getString(R.string.works_on_saturdays);

			} else {
				workingDaysComment = null;
			}
		}

		return workingDaysComment;
	}

	/**
	 * Checks run in this order: closed, no schedule for today, round-the-clock, today's
	 * opening/lunch/closing text, and finally the next opening day. Only the round-the-clock
	 * branch and getLunchStatusText change statusStyleConfig; a null config just skips styling.
	 */
	private String getWorkStatusText(PostOffice postOffice, CurrentWorkStatusStyleConfig statusStyleConfig) {
		String workStatus;

		if (postOffice.isClosedOrTemporaryClosed()) {
			workStatus =
					getClosedText(
							postOffice.isTemporaryClosed(),
							postOffice.getPostOfficeType() == PostOfficeType.POCHTOMAT);
		} else {
			LocalDate today = LocalDate.now();
			int dayOfWeek = DateTimeUtils.getRelativeWeekday(0);
			PostWorkDay curWorkDay = findWorkDay(postOffice, today, dayOfWeek);

			if (!postOffice.hasWorkingDayFlagged() || curWorkDay == null) {
				workStatus = resources.getString(R.string.info_working_days_is_absent);
			} else {
				boolean isRoundClock = curWorkDay.isValidWorkTime();

				if (isRoundClock) {
					if (statusStyleConfig != null) {
						statusStyleConfig.colorRes = R.color.common_mandarin;
						statusStyleConfig.iconRes = R.drawable.ic18_time_waiting;
						statusStyleConfig.textColorRes = R.color.common_mandarin;
					}

					workStatus = resources.getString(R.string.round_the_clock);
				} else {
					// Null here means today has no hours or its closing time has passed, so the
					// search moves on to later days.
					String lunchStatusText = getLunchStatusText(curWorkDay, statusStyleConfig);
					if (lunchStatusText != null) {
						workStatus = lunchStatusText;
					} else {
						List<PostWorkDay> workingHours = postOffice.getWorkingHours();
						PostWorkDay nextWorkDay = null;

						// Ищем следующий рабочий день учитывая выходные и исключения,
						// но не дальше числа дней в расписании
						for (int i = 0, workingHoursSize = workingHours.size(); i < workingHoursSize; i++) {
							// The day i+1 ahead is checked through findWorkDay, so a holiday entry
							// can remove or add a working day. The scan stops after as many days
							// as the schedule list holds, so an empty list means no next day is
							// found and the absent text is shown.
							PostWorkDay candidateDay = findWorkDay(postOffice, today.plusDays(i + 1), DateTimeUtils.getRelativeWeekday(i + 1));

							if (candidateDay != null && candidateDay.hasWorkHours()) {
								nextWorkDay = candidateDay;
								break;
							}
						}

						if (nextWorkDay != null) {
							workStatus = getNextOpeningText(curWorkDay, nextWorkDay);
						} else {
							workStatus = resources.getString(R.string.info_working_days_is_absent);
						}
					}
				}
			}
		}

		return workStatus;
	}

	/**
	 * Builds text for a day that has hours, based on the current time: before opening, before or
	 * during a lunch break, within 15 minutes of closing, or open until closing. Once closing time
	 * is reached it returns null. Breaks are checked in list order, and the first one that has not
	 * yet ended decides the text.
	 */
	private String getLunchStatusText(
			PostWorkDay workDay,
			CurrentWorkStatusStyleConfig statusStyleConfig) {

		if (!workDay.hasWorkHours()) {
			return null;
		}

		LocalTime now = LocalTime.now();
		LocalTime beginWorkTime = workDay.getBeginWorkTime();
		if (now.isBefore(beginWorkTime)) {
			return resources.getString(R.string.will_open_at, formatTime(beginWorkTime));
		}

		LocalTime closingTime = workDay.getEndWorkTime();

		if (workDay.getLaunches() != null) {
			for (PostLunchBreak launch : workDay.getLaunches()) {
				LocalTime begin = launch.getBeginLunchTime();
				LocalTime end = launch.getEndLunchTime();
				if (now.isBefore(begin)) {
					int minutesToLunch = Minutes.minutesBetween(now, begin).getMinutes();
					// Minutes are whole and truncated. At 13:47:30 with lunch at 14:00 this gives
					// 12, so the lunch-soon text and mandarin colour apply. At 13:59:30 it gives
					// 0, and the plain lunch text below is used instead.
					if (minutesToLunch > 0 && minutesToLunch <= 15) {
						if (statusStyleConfig != null) {
							statusStyleConfig.colorRes = R.color.common_mandarin;
							statusStyleConfig.iconRes = 0;
							statusStyleConfig.textColorRes = 0;
						}

						return resources.getQuantityString(R.plurals.will_have_lunch_soon, minutesToLunch, minutesToLunch, formatTime(closingTime));
					}

					return resources.getString(R.string.will_have_lunch, formatTime(begin), formatTime(end), formatTime(closingTime));
				} else if (now.isBefore(end)) {
					// Reached only when now is at or after this break's start but before its end.
					return resources.getString(R.string.having_lunch, formatTime(end), formatTime(closingTime));
				}
			}
		}

		int minutesToClose = Minutes.minutesBetween(now, closingTime).getMinutes();

		// Uses the same 1 to 15 minute window as the lunch warning. With closing at 20:00, 19:50
		// gives 10 and the close-soon plural. At 19:59:30 the value is 0, so the until-closing
		// text is used; from 20:00 on, null is returned.
		if (minutesToClose > 0 && minutesToClose <= 15) {
			if(statusStyleConfig != null) {
				statusStyleConfig.colorRes = R.color.common_mandarin;
				statusStyleConfig.iconRes = 0;
				statusStyleConfig.textColorRes = 0;
			}

			return resources.getQuantityString(R.plurals.will_close_soon, minutesToClose, minutesToClose);
		}

		if (now.isBefore(closingTime)) {
			return resources.getString(R.string.today_until, formatTime(closingTime));
		}

		// Past closing time; getWorkStatusText then searches for the next working day.
		return null;
	}

	/**
	 * Says "tomorrow" when the next day's weekday id is one greater than today's, or wraps from 7
	 * to 1 (difference -6); otherwise it names the weekday from the accusative array. Example:
	 * today 7 and next 1 gives -6, so tomorrow; today 2 and next 4 uses array index 3.
	 */
	private String getNextOpeningText(PostWorkDay curWorkDay,
									  PostWorkDay nextWorkDay) {
		String openTime = formatTime(nextWorkDay.getBeginWorkTime());

		int curDayId = curWorkDay.getWeekDayId();
		int nextDayId = nextWorkDay.getWeekDayId();

		String workStatus;

		if (nextDayId - curDayId == 1 || nextDayId - curDayId == -6) {
			workStatus = resources.getString(R.string.will_open_tomorrow_at, openTime);
		} else {
			final String[] ACCUSATIVE_WEEKDAYS =
					resources.getStringArray(R.array.accusative_weekdays);

			workStatus = resources.getString(R.string.will_open_in_next_days_at,
					ACCUSATIVE_WEEKDAYS[nextDayId - 1], //не забываем про индекс с 0
					openTime);
		}
		return workStatus;
	}

	/**
	 * Форматирует расстояние
	 *
	 * @param distance     Расстояние в метрах
	 * @param resources    Ресурсы, нужны для строк и слов
	 * @param decimalFormat DecimalFormat
	 * @return Отформатированное расстояние
	 */
	private String formatDistance(Double distance, Resources resources, DecimalFormat decimalFormat) {
		String formattedDistance;
		// A null or zero distance means unknown and yields null. Up to 1000 m the distance is
		// shown as walking minutes. Over 1099 m and under 3000 m it is shown as fractional km.
		// Everything else, including over 1000 up to 1099 m, is shown as whole km rounded half up.
		if (distance != null && distance != 0) {
			if (distance <= 1000) {
				final double MIN_PER_METER = 60d / 4000d;
				// MIN_PER_METER is 0.015, so this divides by about 66.7 m per minute and rounds
				// up. For example, 500 m gives 7.5 and then 8 minutes, while 100 m gives 2 and is
				// raised to the 3-minute minimum.
				int timeInMinutes = (int) Math.ceil(distance / (1d / MIN_PER_METER));
				// Минимум три минуты
				if (timeInMinutes < 3) {
					timeInMinutes = 3;
				}
				String[] minutesNames = resources.getStringArray(R.array.word_form_distance_min);
				formattedDistance = timeInMinutes + " " + WordFormUtil.pluralize(timeInMinutes, minutesNames);
			} else if (distance > 1099 && distance < 3000) {
				String km = decimalFormat.format(distance / 1000);
				formattedDistance = resources.getString(R.string.po_distance_in_km, km);
			} else {
				// Example: 1050 m gives 1 km, and 3600 m gives 4 km.
				int km = (int) Math.round(distance / 1000);
				String[] kilometersNames = resources.getStringArray(R.array.word_form_distance_km);
				formattedDistance = km + " " + WordFormUtil.pluralize(km, kilometersNames);
			}
		} else {
			// Расстояние неизвестно
			formattedDistance = null;
		}
		return formattedDistance;
	}

	/**
	 * Находит рабочий день по дате
	 *
	 * @param postOffice PostOffice
	 * @param date       Дата
	 * @param dayOfWeek  DayOfWeek
	 * @return Рабочий день, если не найден, вернет рабочий день взятый по дню недели
	 */
	private static PostWorkDay findWorkDay(PostOffice postOffice, LocalDate date, int dayOfWeek) {
		// A holiday whose date equals the given date wins and supplies its own schedule. With no
		// holidays, or no match, the regular schedule for dayOfWeek is used.
		List<PostHoliday> holidays = postOffice.getHolidays();
		if (CollectionUtil.isEmpty(holidays)) {
			return postOffice.findWorkingDay(dayOfWeek);
		}
		for (PostHoliday holiday : holidays) {
			if (date.isEqual(holiday.getDate())) {
				return holiday.getSchedule();
			}
		}
		return postOffice.findWorkingDay(dayOfWeek);
	}

	/**
	 * With isTemporaryTitle true the temporary address is used, and a null one yields null;
	 * otherwise the regular address is used. An empty title falls back to the postal code alone. A
	 * non-empty title is followed by the postal code in parentheses at 14 dp.
	 */
	protected CharSequence buildTitle(PostOffice postOffice, boolean isTemporaryTitle) {
		String postOfficeTitle = postOffice.getTemporaryAddressSource();
		if (isTemporaryTitle && postOfficeTitle == null) {
			return null;
		}

		if (!isTemporaryTitle) {
			postOfficeTitle = postOffice.getAddressSource();
		}
		if (TextUtils.isEmpty(postOfficeTitle)) {
			return new Truss()
					.appendText(postOffice.getPostalCode())
					.openSpan(new AbsoluteSizeSpan(14, true))
					.closeSpan()
					.build();
		}
		return new Truss()
				.appendText(postOfficeTitle)
				.openSpan(new AbsoluteSizeSpan(14, true))
				.appendText(" (" + postOffice.getPostalCode() + ")")
				.closeSpan()
				.build();
	}

	/**
	 * Formats as 24-hour hours and minutes, so 9:05 becomes "09:05".
	 */
	protected final String formatTime(LocalTime poTime) {
		return DateTimeUtils.formatLocal(poTime, "HH:mm", LocaleUtils.getRussianLocale());
	}

	@Override
	public PostOfficeViewModel map2(PostOffice postOffice) {
		PostOfficeViewModel.Builder postOfficeViewModelBuilder = new PostOfficeViewModel.Builder();

		// Заполняем "бинарные" свойства ПО
		boolean isPochtomat = postOffice.getPostOfficeType() == PostOfficeType.POCHTOMAT;
		postOfficeViewModelBuilder.setAvailable(isPochtomat);
		// Наличие признака партнёрского ПО
		postOfficeViewModelBuilder.setHighlighted(postOffice.hasPartner());
		// Приватное не приватное
		postOfficeViewModelBuilder.setVisible(postOffice.isPrivateCategory());
		postOfficeViewModelBuilder.setEnabled(postOffice.isClosedOrTemporaryClosed());

		// Статус можно бронировать или нет
		postOfficeViewModelBuilder.setBookable(postOffice.getBookingAvailable());
		// Статус доступен ли самовывоз
		postOfficeViewModelBuilder.setPickup(postOffice.getBookingHasEmptySlots());

		// Заполняем "текстовые" свойства
		postOfficeViewModelBuilder.setName(postOffice.getPostalCode());
		postOfficeViewModelBuilder.setAddress(postOffice.getAddressSource());
		postOfficeViewModelBuilder.setContactInfo(postOffice.getTemporaryAddressSource());

		// Заполняем "точки расположения" элементов
		if (postOffice.getLatitude() != 0 && postOffice.getLongitude() != 0) {
			// Coordinates are set only when both are non-zero, so a point with exactly zero
			// latitude or longitude counts as missing. The anchor location below follows the same
			// rule.
			Location location = new Location("");
			location.setLatitude(postOffice.getLatitude());
			location.setLongitude(postOffice.getLongitude());
			postOfficeViewModelBuilder.setLocation(location);
		}

		// Местоположение клиента
		double userLat = postOffice.getAnchorLatitude();
		double userLon = postOffice.getAnchorLongitude();
		if (userLat != 0 && userLon != 0) {
			Location userLocation = new Location("");
			userLocation.setLatitude(userLat);
			userLocation.setLongitude(userLon);
			postOfficeViewModelBuilder.setUserLocation(userLocation);
		}


		String distanceText = formatDistance(postOffice.getDistance(), resources, decimalFormat);
		postOfficeViewModelBuilder.setSubtitle(distanceText);

		// Показать иконку пешехода и зелёный текст расстояния, если расстояние < 1 км
		if (postOffice.getDistance() != null && postOffice.getDistance() < 1000) {
			// This styling uses a strict < 1000, while formatDistance shows walking minutes up to
			// and including 1000 m.
			postOfficeViewModelBuilder.setQueueLength(R.drawable.ic18_map_walk);
			postOfficeViewModelBuilder.setTicketCount(R.color.common_xenon);
		}


		// The anchor distance goes through the same formatter, so a null or zero value leaves the
		// note null.
		String distanceToUserText = formatDistance(postOffice.getAnchorDistance(), resources, decimalFormat);
		postOfficeViewModelBuilder.setNote(distanceToUserText);

		if (postOffice.getAnchorDistance() != 0 && postOffice.getAnchorDistance() < 1000) {
			postOfficeViewModelBuilder.setRating(R.drawable.ic18_map_walk);
			postOfficeViewModelBuilder.setDistanceMeters(R.color.common_xenon);
		}

		// A fresh config is created for each office, so colours never carry over between offices.
		// getWorkStatusText fills its fields, which is why it runs before they are read below.
		CurrentWorkStatusStyleConfig statusStyleConfig = new CurrentWorkStatusStyleConfig();
		CharSequence workHours = buildTitle(postOffice, false);
		CharSequence shortWorkHours = buildTitle(postOffice, true);

		postOfficeViewModelBuilder.setWorkHours(workHours);
		postOfficeViewModelBuilder.setShortWorkHours(shortWorkHours);
		postOfficeViewModelBuilder.setComment(getWorkingDaysText(postOffice));
		postOfficeViewModelBuilder.setType(postOffice.getPostOfficeType());
		postOfficeViewModelBuilder.setTitle(getWorkStatusText(postOffice, statusStyleConfig));
		postOfficeViewModelBuilder.setSecondaryColorRes(statusStyleConfig.colorRes);
		postOfficeViewModelBuilder.setLoadPercent(statusStyleConfig.iconRes);
		postOfficeViewModelBuilder.setCapacity(statusStyleConfig.textColorRes);


		CurrentLoadingViewModel currentLoadingViewModel = CurrentLoadingViewModel.Companion.fromHourTraffic(postOffice.getCurrentTraffic());
		postOfficeViewModelBuilder.setCurrentLoading(currentLoadingViewModel);

		return postOfficeViewModelBuilder.build();
	}

	/**
	 * Maps through the base implementation and copies the results into a PostOfficeViewModels
	 * collection.
	 */
	@Override
	public PostOfficeViewModels mapList(Collection aArgList) {
		PostOfficeViewModels result = new PostOfficeViewModels();
		result.addAll(super.mapList(aArgList));
		return result;
	}
}
