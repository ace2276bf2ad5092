/*
 * Supplies the Dutch text for every member of LocalizedStringsNl, each override returning either a
 * fixed literal or a small template that splices its String arguments into Dutch wording. Nothing
 * is cached and no fields are kept, so every call builds its result only from its arguments. Many
 * labels exist more than once under different members, sometimes in different letter case, so each
 * screen's wording can be edited alone. The companion object adds a shared instance, several named
 * marker objects, and two static helpers: one picks a lazy-value class from an integer mode, and
 * one strips a Boxed wrapper from a value.
 */
package core

import callback.Callback
import common.AnalyticsControllerImpl
import app.localization.LocalizedStringsNl
import state.Boxed
import state.LibraryFeatureImpl

/**
 * Open so a subclass can override single strings. It has no fields, so the one Instance in the
 * companion can serve all callers.
 */
open class DutchLocalizedStrings : LocalizedStringsNl {
    override fun H3(gameName: String): String {
        // The game name goes before the fixed word, so "Arena" yields "Arena Fragment". Because
        // the parameter is a non-null String, callers cannot pass null here.
        return "$gameName Fragment"
    }

    /**
     * Returns a proper name unchanged rather than a translation. The next four overrides do the
     * same for other names.
     */
    override fun g(): String {
        return "Rocket League"
    }

    override fun y1(): String {
        return "Snapchat"
    }

    override fun o(): String {
        return "Fortnite"
    }

    override fun H0(): String {
        return "Instagram"
    }

    override fun V(): String {
        return "TikTok"
    }

    override fun w3(): String {
        // Mixed-case form. z2() returns the same word in capitals, so each of the two can be
        // changed without touching the other.
        return "Doorgaan"
    }

    override fun z3(): String {
        // Capitalised label. t() returns the same text and g1() a lower-case form, so changing one
        // leaves the others as they are.
        return "SLUITEN"
    }

    override fun t1(): String {
        return "Gelinkte account"
    }

    override fun s3(): String {
        return "Afmelden"
    }

    override fun V3(): String {
        return "Op apparaat opslaan"
    }

    override fun H2(): String {
        return "Opgeslagen op Apparaat"
    }

    override fun L2(): String {
        return "Annuleren"
    }

    override fun n1(): String {
        return "Instellingen"
    }

    override fun B1(): String {
        return "Voeg toe aan Apparaat"
    }

    override fun X2(): String {
        return "DOORGAAN MET DE SELECTIE"
    }

    override fun J3(): String {
        return "Voer je e-mailadres in"
    }

    override fun M3(): String {
        return "OP APPARAAT OPSLAAN"
    }

    override fun O(): String {
        return "Geen toegang tot Foto\u2019s"
    }

    override fun W3(): String {
        return "BLIJVEN AANPASSEN"
    }

    override fun n3(): String {
        return "Uiterlijk"
    }

    override fun E3(): String {
        return "Tap hier om contact op te nemen met ondersteuning"
    }

    override fun E2(): String {
        return "Up-to-date"
    }

    override fun i0(): String {
        return "Kan clips niet laden"
    }

    override fun D3(): String {
        // U1() returns identical text. Callers that need the same wording must each use their own
        // member.
        return "Clip aan favorieten toevoegen"
    }

    override fun j1(): String {
        return "Er ging iets mis"
    }

    override fun q2(): String {
        // Same capitalised word as K2(), while q3(), T() and B() return the mixed-case form. All
        // five are separate so each button can change on its own.
        return "VERWIJDEREN"
    }

    override fun A3(gameName: String): String {
        // Template with the name in the middle, e.g. "Arena" gives "Clips filteren op Arena
        // uitgeschakeld". I0() is the matching "ingeschakeld" form.
        return "Clips filteren op $gameName uitgeschakeld"
    }

    override fun M(): String {
        return "Contact opnemen met ondersteuning"
    }

    override fun O2(): String {
        return "Hoogtepunten"
    }

    override fun i1(): String {
        return "Voorbereiden Mislukt"
    }

    override fun r2(): String {
        return "Ongeldig e-mailadres"
    }

    override fun S2(): String {
        return "Gegevens worden verzameld\u2026"
    }

    override fun q3(): String {
        return "Verwijderen"
    }

    override fun H1(): String {
        return "Ben je 14 of ouder?"
    }

    override fun u3(): String {
        return "AFMELDEN"
    }

    override fun P3(): String {
        return "UPDATE"
    }

    override fun X(): String {
        return "NIET AKKOORD"
    }

    override fun j(): String {
        return "Voer je bericht in"
    }

    override fun g3(): String {
        return "Foto\u2019s"
    }

    override fun i(): String {
        return "Nieuwe idee\u00ebn of gewenste verbeteringen voor deze app"
    }

    override fun s2(): String {
        return "JA"
    }

    override fun F1(): String {
        // Long two-sentence literal. Its line breaks are left to whatever view shows it, since the
        // string holds no \n.
        return "We gaan deze bug of dit probleem onderzoeken. Ga naar Klantenondersteuning in de instellingen als je meer hulp nodig hebt."
    }

    override fun g1(): String {
        return "sluiten"
    }

    override fun v3(): String {
        return "Bibliotheek"
    }

    override fun o1(): String {
        return "TUTORIAL"
    }

    override fun E1(): String {
        return "Account-opties"
    }

    override fun C3(): String {
        return "Verzenden"
    }

    override fun j0(): String {
        return "Spel clip"
    }

    override fun z1(): String {
        return "VERBINDING VERBREKEN"
    }

    override fun Q2(): String {
        return "Schermopname starten"
    }

    override fun t0(): String {
        return "9+"
    }

    override fun h0(): String {
        return "Verplichte updates zijn uitgevoerd. Update je app en start hem opnieuw op"
    }

    override fun C0(): String {
        return "Post Party"
    }

    override fun f2(): String {
        // This hint and M2() and t2() share the same gesture wording and differ only in what they
        // adjust. Keep all three in step when one changes.
        return "Dubbeltikken, vasthouden en naar links of rechts schuiven om het bijgesneden gebied aan te passen"
    }

    override fun V1(): String {
        return "Clipgebied bijsnijden"
    }

    override fun i2(): String {
        return "FENROTIX TIP"
    }

    override fun V0(): String {
        return "Clip beschikbaar"
    }

    override fun m3(): String {
        return "Upgrade"
    }

    override fun N3(): String {
        return "Toegang geweigerd"
    }

    override fun v0(): String {
        return "Selectie annuleren"
    }

    override fun I1(): String {
        return "Maak clips in Rocket League om aan deze filter toe te voegen."
    }

    override fun y3(): String {
        return "Je kunt nu clips maken in Fortnite en Rocket League. Speel op je pc of koppel je PlayStation, Xbox of Nintendo account aan deze Epic ID om clips te kunnen maken op deze platformen."
    }

    override fun h3(): String {
        return "E-mail"
    }

    override fun K0(): String {
        return "Tik op content die je wilt kiezen"
    }

    override fun x2(): String {
        return "OPSLAAN"
    }

    override fun T1(): String {
        return "Terug"
    }

    override fun E0(): String {
        return "Hoogtepunten maken"
    }

    override fun T(): String {
        return "Verwijderen"
    }

    override fun P(): String {
        return "BEKIJK"
    }

    override fun K2(): String {
        return "VERWIJDEREN"
    }

    override fun Y1(): String {
        return "Weergavemodus van fragment wijzigen"
    }

    override fun S0(itemName: String, count: String): String {
        // Joins the two arguments with a single space and nothing else, so ("Clips", "3") yields
        // "Clips 3". An empty count leaves a trailing space.
        return "$itemName $count"
    }

    override fun B3(): String {
        return "Maak clips van unieke momenten in het spel en deel ze met vrienden!"
    }

    override fun p1(): String {
        return "Clip opties"
    }

    override fun T3(): String {
        return "Door Fenrotix te gebruiken, stem je ermee in dat je accountgegevens met Epic Games worden gedeeld. Hiermee kunnen clips werken, en het zal ook gebruikt worden voor analyses. Je kunt de verbinding op ieder moment verbreken."
    }

    override fun p3(): String {
        return "Geef zoveel mogelijk details. Wat verwachtte je en wat gebeurde er in plaats daarvan?"
    }

    override fun J0(): String {
        return "Zorg ervoor dat je verbonden bent met het Epic Games-account waarmee je Fortnite en Rocket League speelt."
    }

    override fun Y(): String {
        return "Je kunt de duur van de clip bewerken door in een voorbeeld van een clip het bewerkingsmenu in te gaan en het tijdvenster aan te passen. Als je klaar bent tik je op opslaan om de nieuwe clipduur in te stellen."
    }

    override fun K3(): String {
        return "ANNULEREN"
    }

    override fun L0(): String {
        return "VOORBEREIDEN\u2026"
    }

    override fun Z2(): String {
        return "Juridisch"
    }

    override fun p0(): String {
        return "Opnieuw proberen"
    }

    override fun H(): String {
        return "Fenrotix-team"
    }

    override fun m0(): String {
        return "Laat me weten wanneer de clip klaar is"
    }

    override fun C2(): String {
        return "Stickers"
    }

    override fun K(): String {
        return "Schud op om het even welk moment om bugs te melden"
    }

    override fun b1(): String {
        return "Bewerkt"
    }

    override fun S3(): String {
        return "Stickers toevoegen"
    }

    override fun r3(): String {
        return "Clip wordt geladen"
    }

    override fun c2(): String {
        return "Geen clips"
    }

    override fun P0(): String {
        return "Maak clips in Fortnite om aan deze filter toe te voegen."
    }

    override fun h2(): String {
        return "Een clip per dag is goed voor het gemoed."
    }

    override fun v1(): String {
        return "Om spelclips te ontvangen, moet u zich aanmelden met hetzelfde account waarmee u Fortnite of Rocket League speelt."
    }

    override fun A2(): String {
        return "Dempen"
    }

    override fun W(): String {
        return "Hoe kunnen we je ervaring verbeteren?"
    }

    override fun f0(): String {
        return "Fenrotix is Uitgeschakeld"
    }

    override fun T2(): String {
        return "ACCOUNT VERWIJDEREN"
    }

    override fun x3(): String {
        return "Kan hoogtepunten niet combineren"
    }

    override fun B(): String {
        return "Verwijderen"
    }

    override fun O3(): String {
        return "ANNULEREN"
    }

    override fun Q0(): String {
        return "Druk op de opnameknop als je klaar bent"
    }

    override fun Q3(): String {
        return "Clips filteren op favorieten ingeschakeld"
    }

    override fun Z(): String {
        return "ANNULEREN"
    }

    override fun b0(): String {
        return "Rocket League leeg"
    }

    override fun a0(): String {
        return "NEE"
    }

    override fun k0(index: String): String {
        // Lower-case sentence built around the index, e.g. "2" gives "clip 2 gekozen". The index
        // arrives already formatted as a String.
        return "clip $index gekozen"
    }

    override fun g0(): String {
        return "Screenshot maken"
    }

    override fun l(): String {
        return "Eliminatie"
    }

    override fun f(): String {
        return "KLAAR"
    }

    override fun h1(): String {
        return "Je kunt op elk moment in het spel clips maken!"
    }

    override fun J1(): String {
        return "We hebben je feedback ontvangen. Bedankt dat je ons helpt de app nog beter te maken!"
    }

    override fun z0(sizeFormat: String): String {
        // Only appends the unit. The caller must already have scaled and formatted the number, so
        // "1,5" gives "1,5 MB". r1(), C() and y0() do the same for KB, Bytes and GB.
        return "$sizeFormat MB"
    }

    override fun M1(): String {
        return "AANMELDEN"
    }

    override fun D0(): String {
        return "Delen"
    }

    override fun i3(): String {
        return "Hulp nodig?"
    }

    override fun V2(): String {
        return "Clip uit favorieten verwijderen"
    }

    override fun R1(): String {
        return "Bewerkingen worden opgeslagen"
    }

    override fun r0(): String {
        return "Filters tonen"
    }

    override fun a3(): String {
        return "Beschrijving"
    }

    override fun x1(): String {
        return "Mededeling sluiten"
    }

    override fun T0(): String {
        return "Clips filteren op favorieten uitgeschakeld"
    }

    override fun A1(): String {
        return "1 clip geselecteerd\u2026"
    }

    override fun l0(): String {
        return "Doelpunt"
    }

    override fun c0(): String {
        return "Opensourcelicenties"
    }

    override fun j2(): String {
        return "Omhoog of omlaag vegen om de starttijd aan te passen"
    }

    override fun J2(): String {
        return "Fragment verwijderen"
    }

    override fun N(): String {
        return "AANPASSEN"
    }

    override fun C1(): String {
        return "Geef je clips de hashtag #fenrotix voor een kans om door ons team in de kijker gezet te worden!"
    }

    override fun D1(): String {
        return "Clips maken beschikbaar"
    }

    override fun R2(unseenCount: String): String {
        // Filter-on message for a count of unseen clips, e.g. "4" gives "Filteren op 4 niet
        // bekeken clips ingeschakeld". q() returns the matching "uitgeschakeld" form.
        return "Filteren op $unseenCount niet bekeken clips ingeschakeld"
    }

    override fun I3(): String {
        return "Rapport annuleren"
    }

    override fun e3(): String {
        return "Fenrotix gebruikt je Epic-account. Als je je account verwijdert, worden je Epic-account en alle aankopen die je daarmee hebt gedaan, gewist. Dit verwijdert de account die je gebruikt om Fortnite en Rocket League te spelen."
    }

    override fun D2(): String {
        return "Inloggen vereist"
    }

    override fun U3(): String {
        return "Annuleren"
    }

    override fun s1(): String {
        return "+"
    }

    override fun O1(): String {
        return "Fragment Niet Beschikbaar"
    }

    override fun s0(): String {
        return "Verbinding uitschakelen"
    }

    override fun F3(): String {
        return "Omhoog of omlaag vegen om het bijgesneden gebied aan te passen"
    }

    override fun W1(): String {
        return "Bijlagen toevoegen"
    }

    override fun N1(): String {
        return "Gebruiksrechtovereenkomst bekijken"
    }

    override fun G1(): String {
        return "Bestand selecteren uit galerij"
    }

    override fun w1(): String {
        return "TUTORIAL"
    }

    override fun d3(): String {
        return "Nieuw"
    }

    override fun k1(): String {
        return "Clip bijsnijden eind handle"
    }

    override fun t3(): String {
        // The embedded \n splits the question from the warning over two lines. N0() uses the same
        // layout for the plural case.
        return "Ben je zeker dat je dit fragment wil verwijderen?\nDe verwijdering kan niet ongedaan worden gemaakt"
    }

    override fun q1(): String {
        return "Leeftijdsverificatie"
    }

    override fun U1(): String {
        // Duplicates D3(). F2() likewise duplicates V2(), so both pairs must be edited together if
        // the wording is to stay the same.
        return "Clip aan favorieten toevoegen"
    }

    override fun J(): String {
        return "Content kiezen"
    }

    override fun D(): String {
        return "Voer minstens 2 karakters in"
    }

    override fun B2(): String {
        return "Gesprekken"
    }

    override fun S1(): String {
        return "Voer een geldig e-mailadres in"
    }

    override fun Q1(): String {
        // Returns a pattern string, not a date. In the usual date-pattern letters, MMMM is the
        // full month name, d the day and yyyy the year, so dates read month-first. d1(), P1() and
        // G3() are shorter variants of the same pattern.
        return "MMMM d, yyyy"
    }

    override fun Y0(): String {
        return "Tik op de ster in de clipvoorbeelden om die aan je favorieten toe te voegen"
    }

    override fun L1(): String {
        return "Epic Games-account verwijderen"
    }

    override fun c3(): String {
        return "Fenrotix heeft toegang nodig tot je afbeeldingengalerie om afbeeldingen op te slaan en te delen. Schakel toegang in via de privacyinstellingen van je telefoon."
    }

    override fun d1(): String {
        return "MMM d"
    }

    override fun N0(): String {
        return "Ben je zeker dat je deze clips wil verwijderen?\nDe verwijdering kan niet ongedaan worden gemaakt"
    }

    override fun r1(sizeFormat: String): String {
        // Kilobyte counterpart of z0(), with the same rule that the number is formatted before it
        // arrives.
        return "$sizeFormat KB"
    }

    override fun L3(): String {
        return "Victory Royale"
    }

    override fun l3(): String {
        return "Clip bijsnijden start handle"
    }

    override fun z2(): String {
        return "DOORGAAN"
    }

    override fun X1(): String {
        return "Gebruik filters om je fragmenten makkelijker te vinden!"
    }

    override fun d0(): String {
        return "Geef ons toegang via de knop \u201cInstellingen\u201d."
    }

    override fun R3(count: String): String {
        // Count first, then the verb phrase, e.g. "3" gives "3 clips verwijderen". The text is
        // plural even when the count is "1".
        return "$count clips verwijderen"
    }

    override fun X0(width: String, height: String): String {
        // Braces around width are needed: without them the template would read widthx as one
        // identifier. For example ("1920", "1080") gives "1920x1080". I2() returns the spoken form
        // of the same pair.
        return "${width}x$height"
    }

    override fun e2(): String {
        return "Delen"
    }

    override fun U(): String {
        return "Wis clips door het voorbeeld te openen en op de prullenbak te tikken."
    }

    override fun P2(): String {
        return "AKKOORD"
    }

    override fun a2(): String {
        return "INSTELLINGEN OPENEN"
    }

    override fun q0(): String {
        return "Iets in de app werkt niet, of niet zoals verwacht"
    }

    override fun Z0(): String {
        return "Annuleren"
    }

    override fun u(): String {
        return "Aanpassing opgeslagen"
    }

    override fun S(): String {
        return "Instellingen"
    }

    override fun M2(): String {
        return "Dubbeltikken, vasthouden en naar links of rechts schuiven om de eindtijd aan te passen"
    }

    override fun P1(): String {
        return "MMMM d"
    }

    override fun U0(): String {
        return "Fragment verwijderen mislukt"
    }

    override fun n(): String {
        return "Verbetering voorstellen"
    }

    override fun u1(): String {
        return "Opslaan op apparaat mislukt"
    }

    override fun c1(): String {
        return "Tap om een nieuwe tip te zien"
    }

    override fun n2(): String {
        return "Verbinding verbreken"
    }

    override fun w0(start: String, end: String): String {
        // Both bounds are inserted as given, so ("0", "15") yields "0 seconden tot 15 seconden".
        // The plural "seconden" is used even for "1".
        return "$start seconden tot $end seconden"
    }

    override fun r(): String {
        return "Ben je zeker dat je je wil afmelden?"
    }

    override fun W0(): String {
        return "Toont clips over de volledige breedte in de hele app"
    }

    override fun W2(count: String): String {
        return "$count clips worden verwerkt\u2026"
    }

    override fun b2(): String {
        return "Het kan enkele minuten duren om de clips te ontvangen"
    }

    override fun f3(): String {
        return "Je kunt een clip snel delen door op het pictogram links onderaan het voorbeeld te tikken."
    }

    override fun A0(): String {
        return "Maak een clip om dit bericht te negeren"
    }

    override fun G3(): String {
        return "MMM d, yyyy"
    }

    override fun e(): String {
        return "Geen favorieten"
    }

    override fun G2(): String {
        return "Annuleren"
    }

    override fun k2(): String {
        return "OK"
    }

    override fun C(sizeFormat: String): String {
        // Byte-level counterpart of the other size strings. The unit is spelled out in full rather
        // than abbreviated.
        return "$sizeFormat Bytes"
    }

    override fun k3(): String {
        return "Controleer je internetverbinding"
    }

    override fun O0(): String {
        return "ZO MAAK JE CLIPS"
    }

    override fun E(amount: String): String {
        // Braces are needed because "$amounts" would refer to a variable named amounts. For
        // example "30" yields "30s".
        return "${amount}s"
    }

    override fun v(): String {
        return "Kies om de clip te openen en af te spelen"
    }

    override fun y0(sizeFormat: String): String {
        return "$sizeFormat GB"
    }

    override fun v2(): String {
        return "Als je de verbinding met Fenrotix verbreekt, kun je geen clips meer maken in het spel en word je uitgelogd uit de app. Je clips worden verwijderd. Opnieuw inloggen brengt de verbinding opnieuw tot stand."
    }

    override fun Z1(clipTime: String, gameName: String): String {
        // Time first, then the game name after a single space, e.g. ("14:02", "Arena") gives "Clip
        // gemaakt op 14:02 Arena". Whatever punctuation is wanted must already be in clipTime.
        return "Clip gemaakt op $clipTime $gameName"
    }

    override fun F(): String {
        return "IG-verhalen"
    }

    override fun t(): String {
        return "SLUITEN"
    }

    override fun m(): String {
        return "Dempen Opheffen"
    }

    override fun o2(): String {
        return "Maak clips in het spel en ze zullen hier verschijnen"
    }

    override fun I2(width: String, height: String): String {
        // Long-form partner of X0(): ("1920", "1080") yields "1920 bij 1080".
        return "$width bij $height"
    }

    override fun I(): String {
        return "Instellingen voor Meldingen"
    }

    override fun F2(): String {
        return "Clip uit favorieten verwijderen"
    }

    override fun q(unseenCount: String): String {
        return "Filteren op $unseenCount niet bekeken clips uitgeschakeld"
    }

    override fun d2(): String {
        return "AANPASSINGEN ANNULEREN"
    }

    override fun e0(): String {
        return "Post Party Logo"
    }

    override fun b3(version: String): String {
        // Puts the given version after a fixed label. M0() is the shorter form with only the word
        // "Versie".
        return "VideoPlayer versie: $version"
    }

    override fun R(): String {
        return "1 clip wordt verwerkt\u2026"
    }

    override fun M0(version: String): String {
        return "Versie $version"
    }

    override fun G0(): String {
        return "1 nieuwe clip"
    }

    override fun L(): String {
        // The version here is part of the literal, not a parameter. Unlike M0(), changing it means
        // editing this string.
        return "Basisversie bibliotheek: 1.1.1"
    }

    override fun U2(): String {
        return "Heb je problemen met clippen?"
    }

    override fun w(): String {
        return "Clips zijn gerangschikt op datum en de nieuwste clips staan bovenaan."
    }

    override fun y(): String {
        return "Probleem melden"
    }

    override fun Y2(): String {
        return "Spelen"
    }

    override fun y2(): String {
        return "Je hebt alle clips in je bibliotheek bekeken. Maak meer in-game clips!"
    }

    override fun R0(count: String): String {
        return "$count clips geselecteerd\u2026"
    }

    override fun x(currentPage: String, totalPages: String): String {
        // Page numbers are inserted as given with no range check, so ("2", "5") yields "Bericht 2
        // van 5".
        return "Bericht $currentPage van $totalPages"
    }

    override fun B0(seconds: String): String {
        // Plain seconds label, e.g. "45" gives "45 seconden". Unlike E(), it spells the unit out.
        return "$seconds seconden"
    }

    override fun I0(gameName: String): String {
        return "Clips filteren op $gameName ingeschakeld"
    }

    override fun p(fileSize: String): String {
        return "Video \u00b7 $fileSize"
    }

    override fun A(): String {
        return "Omhoog of omlaag vegen om de eindtijd aan te passen"
    }

    override fun F0(): String {
        return "clips kiezen"
    }

    override fun G(): String {
        return "Sticker verwijderen"
    }

    override fun N2(): String {
        return "Fortnite leeg"
    }

    override fun Q(): String {
        return "Er zijn geen clips in deze filter"
    }

    override fun X3(): String {
        return "DELEN"
    }

    override fun a1(): String {
        return "Breedbeeldmodus"
    }

    override fun e1(): String {
        return "Bedankt!"
    }

    override fun f1(): String {
        return "Rapport geregistreerd"
    }

    override fun g2(): String {
        return "AFMELDEN"
    }

    override fun h(): String {
        return "ANNULEREN & VERLATEN"
    }

    override fun j3(): String {
        return "EEN BUG MELDEN"
    }

    override fun k(): String {
        return "Meer"
    }

    override fun l1(): String {
        return "Veelgestelde vragen"
    }

    override fun l2(): String {
        return "Verbinding uitschakelen"
    }

    override fun m1(): String {
        return "Weet je zeker dat je het rapport wilt annuleren?"
    }

    override fun m2(): String {
        return "Fenrotix is momenteel niet beschikbaar. We zijn zo terug."
    }

    override fun n0(): String {
        return "Filter leeg"
    }

    override fun o0(): String {
        return "Ben je zeker dat je de aanpassingen wil annuleren en naar de preview wil terugkeren?"
    }

    override fun o3(): String {
        // The range appears in the text only; nothing in this class enforces it.
        return "Clips in hoogtepunten: 2-5"
    }

    override fun p2(): String {
        // Fourth member returning "ANNULEREN", alongside K3(), O3() and Z(). Each stays separate
        // so a single dialog's button can be reworded.
        return "ANNULEREN"
    }

    override fun s(): String {
        return "Ben je zeker dat je de selectie wil annuleren en naar de bibliotheek wil terugkeren?"
    }

    override fun t2(): String {
        return "Dubbeltikken, vasthouden en naar links of rechts schuiven om de starttijd aan te passen"
    }

    override fun w2(): String {
        return "Onvoldoende invoer"
    }

    override fun x0(): String {
        return "Clips konden niet worden geladen"
    }

    override fun z(): String {
        return "Instellingen"
    }

    companion object {
        @JvmField
        val Instance = DutchLocalizedStrings()

        @JvmField
        val completingAlready = AnalyticsControllerImpl("COMPLETING_ALREADY")

        @JvmField
        val completingWaitingChildren = AnalyticsControllerImpl("COMPLETING_WAITING_CHILDREN")

        @JvmField
        val completingRetry = AnalyticsControllerImpl("COMPLETING_RETRY")

        @JvmField
        val tooLateToCancel = AnalyticsControllerImpl("TOO_LATE_TO_CANCEL")

        @JvmField
        val sealed = AnalyticsControllerImpl("SEALED")

        @JvmField
        val unsealedNode = LibraryFeatureImpl(false)

        @JvmField
        val sealedNode = LibraryFeatureImpl(true)

        // Picks the lazy implementation for the mode; 0 stands for a missing mode.
        @JvmStatic
        fun create(mode: Int, initializer: Callback): LazyValue {
            // Mode 0 is rejected before the when runs, so the when only ever sees non-zero modes.
            if (mode == 0) {
                throw NullPointerException()
            }
            // Subtracting 1 maps modes 1, 2 and 3 to branches 0, 1 and 2. For example, mode 2
            // becomes 1 and selects PublicationLazyValue. Mode 4 becomes 3 and mode -1 becomes -2;
            // both fall to else and throw NoWhenBranchMatchedException.
            return when (mode - 1) {
                0 -> SynchronizedLazyValue(initializer)
                1 -> PublicationLazyValue(initializer)
                // Each branch passes the same initializer on unchanged; only the class that wraps
                // it differs.
                2 -> UnsafeLazyValue(initializer)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Returns the inner value of a boxed state, or the state itself.
        @JvmStatic
        fun unwrap(value: Any?): Any? {
            // The safe cast yields null both for a null argument and for any value that is not a
            // Boxed.
            val boxed = value as? Boxed
            // Null when value was not a Boxed, and also when the Boxed holds null.
            val inner = boxed?.value
            // The Elvis fallback returns the original argument whenever inner is null. So
            // unwrap(null) is null, unwrap("a") is "a", and a Boxed that holds null comes back as
            // the Boxed itself rather than null.
            return inner ?: value
        }
    }
}
