package com.selviro.dizipal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.selviro.dizipal.R;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.signature.AndroidResourceSignature;
import timber.log.Timber;
import toast.ToastFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Uygulama içerisinde sık kullanılan fonskiyonları içeren yardımcı sınıf
 */
public class AppUtils {

    /**
     * Hata toast mesaji olusturmak icin
     *
     * @param msg     ekranda gosterilecek mesaj
     * @param context activity
     */
	public static void showErrorToast(final String msg, final Context context) {
		ToastFactory.makeToast(context, msg, ContextCompat.getDrawable(context, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(context,
                        R.color.errorColor), ContextCompat.getColor(context, R.color.defaultTextColor), Toast.LENGTH_LONG, true,
						true).show();
	}

    /**
     * Uygulama logosunu yuklemek
     *
     * @param ctx       activity
     * @param imageView hedef imageview
     */
	public static void loadAppLogo(final Context ctx, final ImageView imageView) {
		int resId = ctx.getResources().getIdentifier("app_logo", "drawable", ctx.getPackageName());
		// Images are requested with a fixed 500 by 800 override size.
		// Signature from the app version and the night mode, so cached logos follow both
		Glide.with(ctx).load(resId).apply(new RequestOptions().override(500, 800)).signature(AndroidResourceSignature.obtain(ctx)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
	}

    /**
     * Başarı toast mesaji olusturmak icin
     *
     * @param msg     ekranda gosterilecek mesaj
     * @param context Activity
     */
    public static void showSuccessToast(final String  msg, final Context context)
    {
        ToastFactory.makeToast(context, msg, ContextCompat.getDrawable(context, R.drawable.ic_check_white_24dp), ContextCompat.getColor(context,
                R.color.successColor), ContextCompat.getColor(context, R.color.defaultTextColor), Toast.LENGTH_LONG, true,
                true).show();
    }

    /**
     * Video linkini alindiktan sonra deforfulamak icin duzenleme
     * @param naked   gelen video url
     * @return Video url sonuc
     */
	public static String decodeVideoUrl(String naked) {
        if (naked != null) {
            Timber.v("EER %s", naked);
            // The input must contain "s:32:". The text after its first occurrence, up to the next
            // ";s", is Base64: "xs:32:QUJD;sy" yields "QUJD", which decodes to "ABC". Without the
            // marker, index 1 throws ArrayIndexOutOfBoundsException.
            naked = naked.split("s:32:")[1].split(";s")[0];
            byte[] data = Base64.decode(naked, Base64.DEFAULT);
            // Bytes become text using the platform default charset.
            naked = new String(data);
        } else {
            // A null input yields just videoBaseUrl.
            naked = "";
        }
		String baseUrl = MainActivity.videoBaseUrl + naked;
		Timber.v("VideoS %s", baseUrl);
		return baseUrl;
	}

    /**
     * Film veya dizilerin yayanlandıktan sonrasini hesaplamak için
     * @param isoDate tarih
     * @return Sonuc
     */
	public static String timeAgo(String isoDate) {
		try {
			// Only the leading yyyy-MM-dd is parsed. Any trailing text is ignored, and the publish
			// time is local midnight of that day.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

			LocalDateTime publishDate = LocalDateTime.ofInstant(sdf.parse(isoDate).toInstant(), ZoneId.systemDefault());

			LocalDateTime nowDate = LocalDateTime.now();
			Period period = Period.between(publishDate.toLocalDate(), nowDate.toLocalDate());
			Duration duration = Duration.between(publishDate, nowDate);

			// The largest unit wins. For example, 1 year 3 months gives "1 yıl önce", and 2 months
			// 20 days gives "2 ay önce".
			if (period.getYears() < 1) {
				if (period.getMonths() < 1) {
					// On the same calendar day, hours count from midnight, so at 14:30 the result
					// is "14 saat önce", and at 00:30 it is "30 dakika önce".
					if (period.getDays() < 1) {
						if (duration.toHours() < 1) {
							if (duration.toMinutes() < 1) {
								// A future date makes every value negative, so it also ends here.
								return "Biraz önce";
							}

							return duration.toMinutes() + " dakika önce";
						}

						return duration.toHours() + " saat önce";
					}

					// Under one month, whole 24-hour spans are counted from midnight. A date 5
					// days back gives "5 gün önce".
					return duration.toDays() + " gün önce";
				}

				return period.getMonths() + " ay önce";
			}

			return period.getYears() + " yıl önce";

		} catch (ParseException e) {
			e.printStackTrace();
			// An unparseable date returns the literal "ERR".
			return "ERR";
		}
	}

    /**
     * Aranan Dizi veya film resmini al
     *
     * @param path resim
     * @return Url of image path
     */
    public static String getTmdbImageUrl(String path) {
        return "https://image.tmdb.org/t/p/w500/" + path;
    }
	
	public static Map<String, String> getRefererHeaders() {
		// A new map is built on each call, so callers may change it. The Referer stays empty until
		// MainActivity.refererUrl is set.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Referer", MainActivity.refererUrl);
		return headers;
	}

    /**
     * Verilen url ye göre resmi yüklemek için
     *
     * @param ctx       activity
     * @param url       imaj urk
     * @param imageView hedef imageview
     */
    public static void loadImage(final Context ctx, final String url, final ImageView imageView) {
        Glide.with(ctx).load(url).apply(new RequestOptions().override(500, 800))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void hideMainViews(final Activity activity){
		// The activity must be a MainActivity or this cast throws. Views that are not found are
		// skipped.
		MainActivity mainActivity = (MainActivity) activity;
		TextView maxInfoText = mainActivity.findViewById(R.id.mainMaxInfoText);
		TabLayout tabLayout = mainActivity.findViewById(R.id.mainTabLayout);
		View viewPagerLine = mainActivity.findViewById(R.id.mainBottomViewPagerLine);
		ViewPager2 viewPager = mainActivity.findViewById(R.id.mainViewPager);

		// The info text turns INVISIBLE and keeps its space, while the other three turn GONE and
		// free theirs. MainActivity.onCreate makes all four visible again.
		if(maxInfoText != null)
			maxInfoText.setVisibility(View.INVISIBLE);
		if(tabLayout != null)
			tabLayout.setVisibility(View.GONE);
		if(viewPagerLine != null)
			viewPagerLine.setVisibility(View.GONE);
		if(viewPager != null)
			viewPager.setVisibility(View.GONE);
	}

	public static void scrollToTop(final Activity activity){
		// Unlike hideMainViews, there is no null check here, so the layout must contain
		// mainScroolView.
		ScrollView scrollView = ((MainActivity) activity).findViewById(R.id.mainScroolView);
		scrollView.scrollTo(0,0);
	}

	public static void clearTopImage(final Activity activity){
		// Works on any activity whose layout has mainPageTopImage. A null drawable leaves the view
		// empty.
		ImageView topImage = activity.findViewById(R.id.mainPageTopImage);
		topImage.setImageDrawable(null);
	}
}
