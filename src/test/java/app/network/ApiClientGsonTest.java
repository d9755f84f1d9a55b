/*
 * Tests the JSON converters that ApiClient.init sets on Retrofit by running them directly rather
 * than over HTTP. read feeds a JSON string to the response body converter for a type. write
 * serialises an object with the request body converter for its runtime class and returns the UTF-8
 * text. The tests cover reading dates and date-times, writing in UTC with a round trip, rejecting
 * unknown date formats, and enum names for age-check rules.
 */
package app.network;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import dk.daldevia.normal.model.AgeCheckRule;
import dk.daldevia.normal.model.Anniversary;
import dk.daldevia.normal.model.CountryResponse;
import dk.daldevia.normal.model.Gender;
import dk.daldevia.normal.model.Language;
import dk.daldevia.normal.model.UserResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The model read and written by the Gson that ApiClient.init gives Retrofit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: no app start needed
public class ApiClientGsonTest {
    private static final long INSTANT = 1434795330123L; // 2015-06-20T10:15:30.123Z
    private Retrofit retrofit;

    @Before
    public void setUp() {
        // init runs before getRetrofit, so the instance carries the converters under test.
        ApiClient.INSTANCE.init(RuntimeEnvironment.getApplication());
        retrofit = ApiClient.INSTANCE.getRetrofit();
    }

    private <T> T read(Type type, String json) throws Exception {
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    private String write(Object value) throws Exception {
        Converter<Object, RequestBody> converter = retrofit.requestBodyConverter(value.getClass(), new Annotation[0], new Annotation[0]);
        Buffer buffer = new Buffer();
        // convert builds the request body and writeTo copies its bytes into the buffer, which is
        // then read back as UTF-8 text.
        converter.convert(value).writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void readsDateTimesAndPlainDates() throws Exception {
        // The JSON mixes a plain date, a UTC date-time with milliseconds, one with an offset and
        // no fraction, an empty string and null.
        UserResponse user = read(UserResponse.class, "{\"birthday\":\"1990-05-07\",\"gender\":\"female\",\"anniversaries\":["
                + "{\"date\":\"2015-06-20T10:15:30.123Z\"},{\"date\":\"2015-06-20T12:15:30+02:00\"},{\"date\":\"\"},{\"date\":null}]}");
        Calendar birthday = Calendar.getInstance();
        birthday.setTime(user.getBirthday());
        assertEquals(1990, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, birthday.get(Calendar.MONTH));
        assertEquals(7, birthday.get(Calendar.DAY_OF_MONTH));
        // A plain date reads as midnight in the default time zone, checked field by field through
        // a Calendar.
        assertEquals(0, birthday.get(Calendar.HOUR_OF_DAY));
        assertEquals(Gender.FEMALE, user.getGender());
        List<Anniversary> anniversaries = user.getAnniversaries();
        assertEquals(INSTANT, anniversaries.get(0).getDate().getTime());
        // 12:15:30 at +02:00 is 10:15:30 UTC, the same instant without the .123, hence INSTANT
        // minus 123 ms.
        assertEquals(INSTANT - 123, anniversaries.get(1).getDate().getTime());
        // Both an empty string and a JSON null read as a null date rather than an error.
        assertNull(anniversaries.get(2).getDate());
        assertNull(anniversaries.get(3).getDate());
    }

    @Test
    public void writesDatesAsUtcIsoThatReadBack() throws Exception {
        String json = write(new Anniversary("Wedding", new java.util.Date(INSTANT)));
        // The output is UTC with milliseconds and a Z suffix; the JSON itself is the failure
        // message.
        assertTrue(json, json.contains("\"date\":\"2015-06-20T10:15:30.123Z\""));
        // Reading it back gives the exact millisecond value that was written.
        assertEquals(INSTANT, ((Anniversary) read(Anniversary.class, json)).getDate().getTime());
    }

    @Test
    public void rejectsADateInNoKnownFormat() throws Exception {
        try {
            read(UserResponse.class, "{\"birthday\":\"07/05/1990\"}");
            fail();
        } catch (JsonParseException expected) {
            // The message includes the text that matched no format.
            assertTrue(expected.getMessage().contains("07/05/1990"));
        }
    }

    @Test
    public void readsAgeCheckRulesByTheirServerNames() throws Exception {
        List<CountryResponse> countries = read(new TypeToken<List<CountryResponse>>() {}.getType(),
                "[{\"name\":\"Portugal\",\"code\":\"pt\",\"countryCode\":\"+351\",\"minimumAge\":18,\"ageCheckRule\":\"Above120OrNoAge\"},"
                + "{\"name\":\"Danmark\",\"code\":\"dk\",\"countryCode\":\"+45\",\"minimumAge\":15,\"ageCheckRule\":\"Sometimes\"}]");
        // The server name Above120OrNoAge maps to ABOVE120_OR_NO_AGE.
        assertEquals(AgeCheckRule.ABOVE120_OR_NO_AGE, countries.get(0).getAgeCheckRule());
        Language portugal = new Language(countries.get(0));
        assertEquals("pt", portugal.getLanguage());
        // The description joins the dialling code and the country name with a space.
        assertEquals("+351 Portugal", portugal.getCountryCode().getDescription());
        // An unrecognised rule name such as Sometimes reads as null rather than failing, and
        // Language turns that null into NONE.
        assertNull(countries.get(1).getAgeCheckRule());
        assertEquals(AgeCheckRule.NONE, new Language(countries.get(1)).getAgeCheckRule());
    }
}
