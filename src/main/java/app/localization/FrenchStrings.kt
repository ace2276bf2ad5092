package app.localization

/**
 * French text for every LocalizedStrings member. Numbers, sizes, dates and times arrive as already
 * formatted Strings, so nothing in this object formats values; it only places them inside the
 * sentence.
 */
object FrenchStrings : LocalizedStrings {
	override fun bytesLabel(bytes: String) = "$bytes octets"
	override fun kilobytesLabel(kilobytes: String) = "$kilobytes Ko"
	override fun megabytesLabel(megabytes: String) = "$megabytes Mo"
	override fun gigabytesLabel(gigabytes: String) = "$gigabytes Go"
	override fun secondsLabel(seconds: String) = "$seconds\u00a0secondes"
	override fun secondsShortLabel(seconds: String) = "$seconds\u00a0s"
	/**
	 * Plain spaces here, unlike adPageLabel, so a long label may wrap around "sur".
	 */
	override fun ofSeparator(width: String, height: String) = "$width sur $height"
	override fun spaced(first: String, second: String) = "$first $second"
	/**
	 * This text is always plural. Exactly one clip has its own member, oneClipSelected, and
	 * processing counts are split the same way with oneClipProcessing.
	 */
	override fun selectedClipsCount(count: String) = "$count\u00a0clips sélectionnés…"
	override fun processingClipsCount(clipsCount: String) = "$clipsCount\u00a0clips en cours de traitement…"
	override fun versionLabel(build: String) = "Version $build"
	/**
	 * The library version is literal text here, not a parameter, so it only changes when this
	 * string is edited.
	 */
	override fun libraryVersion() = "Version de la bibliothèque principale\u00a0: 1.1.1"
	/**
	 * A date pattern giving day then full month name with no year. The members below add the year,
	 * and dateFormatFull and longDateFormat return the same pattern.
	 */
	override fun dayMonthFormat() = "d MMMM"
	override fun dateFormatFull() = "d MMMM yyyy"
	override fun longDateFormat() = "d MMMM yyyy"
	override fun secondsRangeLabel(start: String, end: String) = "$start\u00a0secondes à $end\u00a0secondes"
	override fun clipLabel(gameName: String) = "Clip $gameName"
	override fun gameFilterOnLabel(gameName: String) = "Filtrer les clips par $gameName activé"
	override fun gameFilterOffLabel(gameName: String) = "Filtrer les clips par $gameName désactivé"
	/**
	 * Braces are needed here because "$widthx" would be read as a reference to a variable named
	 * widthx rather than width followed by the letter x.
	 */
	override fun dimensionsLabel(width: String, height: String) = "${width}x${height}"
	/**
	 * Date and time come in already formatted; only "le" and "à" are added around them.
	 */
	override fun clipCreatedOn(date: String, time: String) = "Clip créé le $date à $time"
	override fun videoSizeLabel(fileSize: String) = "Vidéo · $fileSize"
	override fun playerVersionLabel(version: String) = "Version du lecteur vidéo\u00a0: $version"
	override fun clipSelectedLabel(clipIndex: String) = "clip sélectionné $clipIndex"
	override fun selectClips() = "sélectionner clips"
	override fun loadingClip() = "Chargement du clip"
	override fun savingChanges() = "Enregistrement des modifications"
	/**
	 * "…" is the single ellipsis character, not three periods, so it counts as one character in
	 * the text.
	 */
	override fun preparingLabel() = "PRÉPARATION…"
	override fun collectingData() = "Collecte des données…"
	override fun thanksLabel() = "Merci\u00a0!"
	override fun okLabel() = "OK"
	override fun writeMessage() = "Écrivez votre message"
	override fun selectToPlay() = "Sélectionnez pour ouvrir et lire le clip"
	override fun tapForTip() = "Appuyez pour voir une autre astuce"
	override fun tapToSelect() = "Touchez du contenu pour le sélectionner"
	override fun createClipsInGame() = "Créez des clips dans le jeu pour qu'ils apparaissent ici"
	override fun pressRecordWhenReady() = "Appuyez sur enregistrer lorsque vous êtes prêt"
	override fun cannotCreateQuestion() = "Vous n'arrivez pas à créer de clips\u00a0?"
	override fun savedOnDevice() = "Enregistré sur l'appareil"
	override fun snapchat() = "Snapchat"
	override fun instagramLabel() = "Instagram"
	override fun tikTok() = "TikTok"
	override fun unfavoriteAction() = "Retirer le clip des favoris"
	override fun addFavoriteLabel() = "Ajouter un clip aux favoris"
	override fun objectiveLabel() = "But"
	override fun eliminationLabel() = "Élimination"
	override fun shareAction() = "Partager"
	override fun closeLabel() = "fermer"
	override fun settingsAlt() = "Paramètres"
	override fun backLabel() = "Retour"
	override fun trimCropHint() = "Touchez deux fois, maintenez, puis glissez vers la droite ou la gauche pour ajuster la zone rognée"
	override fun trimStartHint() = "Touchez deux fois, maintenez, puis glissez vers la droite ou la gauche pour ajuster le début"
	override fun trimEndHint() = "Touchez deux fois, maintenez, puis glissez vers la droite ou la gauche pour ajuster la fin"
	override fun swipeCropHint() = "Balayez vers le haut ou vers le bas pour ajuster la zone rognée"
	override fun swipeStartHint() = "Balayez vers le haut ou vers le bas pour ajuster le début"
	override fun swipeEndHint() = "Balayez vers le haut ou vers le bas pour ajuster la fin"
	override fun starFavoriteHint() = "Touchez l'étoile sur les aperçus des clips pour les ajouter à vos favoris"
	override fun deleteClipsHint() = "Supprimez des clips en ouvrant l'aperçu et en cliquant sur l'icône de poubelle."
	override fun filtersHint() = "Utilisez des filtres pour retrouver vos clips plus facilement\u00a0!"
	override fun quickShareHint() = "Vous pouvez rapidement partager un clip en cliquant sur l'icône se situant en bas à gauche de l'aperçu."
	override fun clipDurationHint() = "Vous pouvez changer la durée du clip depuis le menu de modification en ajustant l'intervalle de temps sur l'aperçu. Une fois terminé, enregistrez pour confirmer la nouvelle durée du clip."
	override fun createClipDeleteHint() = "Créez un clip pour supprimer ce message"
	/**
	 * The no-break space keeps "Rocket League" on one line. rocketLeague() returns the same name
	 * with an ordinary space.
	 */
	override fun rocketFilterHint() = "Créez des clips dans Rocket\u00a0League pour ajouter ce filtre"
	override fun fortniteFilterHint() = "Créez des clips dans Fortnite pour ajouter ce filtre"
	override fun clipsSortedByDate() = "Les clips sont organisés par date, les plus récents étant affichés en premier."
	override fun recordAnytime() = "Vous pouvez créer des clips à n'importe quel moment dans le jeu\u00a0!"
	override fun reportDetailsHint() = "Donnez le plus de détails possible. À quoi vous attendiez-vous et que s'est-il réellement passé\u00a0?"
	override fun epicAccountHint() = "Assurez-vous d'être connecté avec le compte Epic\u00a0Games que vous utilisez pour jouer à Fortnite ou Rocket\u00a0League."
	override fun enterEmailPrompt() = "Renseignez votre e-mail"
	override fun suggestionsHint() = "Des idées ou des améliorations souhaitées pour l'appli"
	override fun appDefectHint() = "Quelque chose est défectueux ou ne fonctionne pas correctement dans l'appli"
	override fun shakeReportHint() = "Secouez pour signaler un bug à tout moment"
	override fun grantAccessHint() = "Veuillez nous donner l'accès via le bouton Paramètres"
	override fun receptionDelayHint() = "La réception des clips peut prendre quelques minutes"
	override fun oneClipADay() = "Un clip par jour éloigne le médecin pour toujours."
	override fun receiveClipsHint() = "Pour recevoir des clips, connectez-vous avec le compte que vous utilisez pour jouer à Fortnite ou Rocket\u00a0League."
	/**
	 * "#fenrotix" is left untranslated because the hashtag must match as written. This line uses
	 * an ordinary space before "!", unlike the other exclamations.
	 */
	override fun hashtagHint() = "Utilisez le hashtag #fenrotix sur vos clips, pour avoir une chance qu'ils soient partagés par notre équipe !"
	override fun fullWidthClipsHint() = "Montre les clips dans toute leur largeur à travers l'appli"
	override fun epicTermsText() = "En utilisant Fenrotix, vous acceptez de partager les informations de votre compte avec Epic\u00a0Games. Cela permet le bon fonctionnement des clips et sera également utile à des fins d'analyse. Vous pouvez vous déconnecter à tout moment."
	override fun captureMomentsText() = "Capturez des moments de jeu uniques et partagez-les avec vos amis\u00a0!"
	override fun deleteAccountWarning() = "Fenrotix utilise votre compte Epic. Si vous supprimez le compte, votre compte Epic et vos achats seront supprimés eux aussi. Cela entraînera la suppression du compte que vous utilisez pour jouer à Fortnite ou Rocket\u00a0League."
	override fun logoutWarning() = "Déconnecter Fenrotix vous retirera la possibilité d'enregistrer des clips dans le jeu et vous déconnectera de l'appli. Vos clips seront supprimés. En vous reconnectant, vous réautoriserez la connexion."
	/**
	 * "\n" puts the irreversibility warning on its own line under the question. This text has no
	 * closing period, while deleteClipQuestion ends with one.
	 */
	override fun deleteClipsConfirm() = "Voulez-vous vraiment supprimer ces clips\u00a0?\nToute suppression est irréversible"
	override fun deleteClipQuestion() = "Voulez-vous vraiment supprimer ce clip\u00a0?\nToute suppression est irréversible."
	override fun discardEditsQuestion() = "Voulez-vous vraiment abandonner les modifications et revenir à l'aperçu\u00a0?"
	override fun logoutQuestion() = "Voulez-vous vraiment vous déconnecter\u00a0?"
	override fun abandonSelectionQuestion() = "Voulez-vous vraiment abandonner la sélection et revenir à la bibliothèque\u00a0?"
	override fun abandonReportQuestion() = "Voulez-vous vraiment abandonner le signalement\u00a0?"
	override fun unavailableMessage() = "Fenrotix est indisponible pour le moment. Nous serons bientôt de retour."
	override fun mandatoryUpdates() = "Des mises à jour obligatoires ont été publiées. Vous devez mettre à jour votre appli et la relancer."
	override fun galleryPermissionText() = "Fenrotix requiert un accès à votre galerie d'images pour enregistrer et partager des images. Autorisez l'accès à partir des paramètres de confidentialité de votre appareil."
	override fun clipCreationNow() = "La création de clips est maintenant disponible dans Fortnite et Rocket\u00a0League. Jouez sur PC ou associez votre compte PlayStation, Xbox ou Nintendo à cet identifiant Epic pour activer la création de clips sur ces plateformes."
	override fun settingsLabel() = "Paramètres"
	override fun legalInfo() = "Informations légales"
	override fun faqLabel() = "Foire aux questions"
	override fun contactSupport() = "Contacter l'assistance"
	override fun contactSupportHint() = "Appuyez ici pour contacter l'assistance"
	override fun disableLoginLabel() = "Désactiver la connexion"
	override fun accountOptions() = "Options de compte"
	override fun logoutLabel() = "Déconnecter"
	override fun logoutTitle() = "Déconnexion"
	override fun linkedAccount() = "Compte associé"
	override fun appearanceLabel() = "Apparence"
	override fun settingsTitle() = "Paramètres"
	override fun rocketLeague() = "Rocket League"
	/**
	 * The range 2-5 is fixed text; no clip count is passed in.
	 */
	override fun combinedClipTypes() = "Clips de type clip combiné\u00a0: 2-5"
	override fun abandonAndQuit() = "ABANDONNER ET QUITTER"
	override fun upgradeLabel() = "Mettre à niveau"
	override fun plusSign() = "+"
	/**
	 * This is a fixed label with no count parameter. Whatever number is shown beside it is not
	 * built here.
	 */
	override fun ninePlus() = "9+"
	override fun noFilterLabel() = "Pas de filtre"
	override fun newLabel() = "Nouveau"
	override fun editingClipEnd() = "Édition de la fin du clip"
	override fun editingClipStart() = "Édition du début du clip"
	override fun combinedClipLabel() = "Clip combiné"
	override fun gameClip() = "Clip de jeu"
	override fun editedClipPart() = "Partie éditée du clip"
	override fun clipUnavailable() = "Clip indisponible"
	override fun favoritesFilterOn() = "Filtrer les clips par Favoris activé"
	override fun favoritesFilterOff() = "Filtrer les clips par Favoris désactivé"
	override fun showFilter() = "Afficher le filtre"
	/**
	 * The uppercase labels are written already capitalized with their accents, so no case change
	 * is applied to them.
	 */
	override fun logoutCaps() = "SE DÉCONNECTER"
	override fun changeDisplayMode() = "Modifier le mode d'affichage du clip"
	override fun saveOnDevice() = "Enregistrer sur l'appareil"
	override fun addAttachments() = "Ajouter des pièces jointes"
	override fun sendLabel() = "Envoyer"
	override fun deleteLabel() = "Supprimer"
	override fun logoutUpperAlt() = "DÉCONNECTER"
	override fun addToDevice() = "Ajouter à l'appareil"
	override fun addStickers() = "Ajouter des stickers"
	override fun stickers() = "Stickers"
	override fun deleteSticker() = "Supprimer le sticker"
	override fun deleteUpper() = "SUPPRIMER"
	/**
	 * cancelCaps, cancelCaps2 and cancelCaps3 return the same text. Each is a separate member, so
	 * a change must be made to each one that needs it.
	 */
	override fun cancelUpper() = "ANNULER"
	override fun cancelCaps() = "ANNULER"
	/**
	 * cancelAction and cancelAction2 return this same text.
	 */
	override fun cancelLabel() = "Annuler"
	override fun removeLabel() = "Supprimer"
	override fun nothingInFortnite() = "Rien dans Fortnite"
	override fun nothingInRocket() = "Rien dans Rocket\u00a0League"
	override fun finishedUpper() = "TERMINÉ"
	override fun largeScreenMode() = "Mode écran large"
	/**
	 * These texts are the same as addFavoriteLabel and unfavoriteAction below; they are kept as
	 * separate members.
	 */
	override fun addClipToFavorites() = "Ajouter un clip aux favoris"
	override fun removeFromFavorites() = "Retirer le clip des favoris"
	override fun muteLabel() = "Mettre en sourdine"
	override fun unmuteLabel() = "Réactiver le son"
	override fun noUpper() = "NON"
	override fun yesUpper() = "OUI"
	override fun loginUpper() = "SE CONNECTER"
	override fun libraryLabel() = "Bibliothèque"
	override fun editUpper() = "MODIFIER"
	override fun saveUpper() = "ENREGISTRER"
	override fun moreLabel() = "Plus"
	override fun viewAluf() = "Consulter l'ALUF"
	override fun logoutUpper() = "SE DÉCONNECTER"
	override fun viewUpper() = "VOIR"
	override fun acceptUpper() = "ACCEPTER"
	override fun refuseUpper() = "REFUSER"
	override fun tutorialTitle() = "TUTORIEL"
	override fun deleteItem() = "Supprimer"
	override fun deleteCaps() = "SUPPRIMER"
	override fun abandonLabel() = "Abandonner"
	override fun discardEdits() = "ABANDONNER LES MODIFICATIONS"
	override fun tutorialUpper() = "TUTORIEL"
	override fun updateUpper() = "MISE À JOUR"
	override fun fortniteLabel() = "Fortnite"
	override fun cancelAction() = "Annuler"
	override fun ignoreUpper() = "IGNORER"
	override fun errorOccurred() = "Une erreur s'est produite"
	override fun fenroTixLogo() = "Logo Post Party"
	override fun playLabel() = "Lire"
	override fun continueSelection() = "CONTINUER LA SÉLÉCTION"
	override fun abandonSelection() = "Abandonner la sélection"
	override fun selectContent() = "Sélectionner du contenu"
	override fun photosAccessError() = "Impossible d'accéder aux Photos"
	override fun photosTab() = "Photos"
	override fun fenroTixTitle() = "Post Party"
	override fun needHelp() = "Besoin d'aide\u00a0?"
	override fun disableLoginAction() = "Désactiver la connexion"
	override fun combineError() = "Impossible de combiner les clips combinés"
	override fun loginRequired() = "Connexion requise"
	override fun createCombinedClip() = "CRÉER UN CLIP COMBINÉ"
	override fun clipAvailable() = "Clip disponible"
	override fun clipsLoadFailed() = "Échec de chargement des clips"
	/**
	 * The count of one is written into the text here, not passed in as a parameter.
	 */
	override fun oneClipSelected() = "1\u00a0clip sélectionné…"
	override fun invalidEmail() = "E-mail invalide"
	override fun saveOnDeviceUpper() = "ENREGISTRER SUR L'APPAREIL"
	override fun saveDeviceFailed() = "Échec de l'enregistrement sur l'appareil"
	override fun editSaved() = "Modification enregistrée"
	override fun reportCollected() = "Signalement collecté"
	override fun shareLabel() = "Partager"
	override fun openSettingsUpper() = "OUVRIR LES PARAMÈTRES"
	override fun fenroTixDisabled() = "Fenrotix est désactivé"
	override fun cancelCaps2() = "ANNULER"
	override fun allClipsSeen() = "Vous avez vu tous les clips de votre bibliothèque. Créez plus de clips\u00a0!"
	override fun accessDenied() = "Accès refusé"
	override fun openSourceLicenses() = "Licences Open Source"
	override fun continueEditing() = "CONTINUER À MODIFIER"
	override fun abandonReport() = "Abandonner le signalement"
	override fun skipAd() = "Ignorer cette annonce"
	override fun errorProcessingClips() = "Impossible de charger les clips"
	override fun clipCreationAvailable() = "Création de clips disponible"
	override fun invalidEmailFormat() = "Veuillez renseigner une adresse e-mail valide"
	override fun descriptionLabel() = "Description"
	override fun reportBugUpper() = "SIGNALER UN BUG"
	override fun cancelCaps3() = "ANNULER"
	override fun cancelAction2() = "Annuler"
	override fun continueLabel() = "CONTINUER"
	/**
	 * The unseen count is inserted before "non visionnés" with an ordinary space.
	 */
	override fun unseenFilterOnLabel(unseenCount: String) = "Filtrer les clips par $unseenCount non visionnés activé"
	override fun unseenFilterOffLabel(unseenCount: String) = "Filtrer les clips par $unseenCount non visionnés désactivé"
	/**
	 * The same pattern as dayMonthFormat. It is a separate member, so editing one leaves the other
	 * unchanged.
	 */
	override fun dayMonthFormat2() = "d MMMM"
	override fun notifyWhenReady() = "Recevoir une notification quand le clip est prêt"
	override fun deleteAccountUpper() = "SUPPRIMER LE COMPTE"
	override fun noFilteredClips() = "Aucun clip trouvé avec ce filtre"
	override fun bugReviewMessage() = "Nous allons examiner ce bug ou ce problème. Si vous avez besoin d'aide supplémentaire, rendez-vous dans l'assistance, dans les paramètres."
	override fun experienceQuestion() = "Comment pourrions-nous améliorer votre expérience\u00a0?"
	override fun suggestImprovement() = "Suggérer une amélioration"
	override fun emailLabel() = "E-mail"
	override fun feedbackThanks() = "Nous avons reçu votre commentaire. Merci de nous aider à améliorer l'appli\u00a0!"
	/**
	 * The age 14 is literal. The no-break space keeps it with "ans".
	 */
	override fun ageQuestion() = "Avez-vous 14\u00a0ans ou plus\u00a0?"
	override fun ageVerification() = "Vérification de l'âge"
	override fun victoryRoyale() = "Victoire royale"
	override fun notificationSettings() = "Paramètres des notifications"
	override fun shareUpper() = "PARTAGER"
	override fun chooseFromGallery() = "Choisir un fichier dans la galerie"
	override fun checkInternet() = "Vérifiez votre connexion internet"
	override fun captureScreenshot() = "Prendre une capture d'écran"
	override fun deleteClipFailed() = "Échec de suppression du clip"
	override fun modifiedLabel() = "Modifié"
	/**
	 * This label is lowercase and always plural, whatever count is passed in.
	 */
	override fun deleteClipsCountLabel(count: String) = "supprimer $count clips"
	/**
	 * Both page numbers are bound to "sur" with no-break spaces, so the label wraps only before
	 * "Annonce", never in the middle of the counter.
	 */
	override fun adPageLabel(currentPage: String, totalPages: String) = "Annonce $currentPage\u00a0sur\u00a0$totalPages"
	override fun conversationsLabel() = "Conversations"
	/**
	 * The minimum of 2 characters is written into the text, not passed in.
	 */
	override fun minCharactersHint() = "Veuillez saisir au moins 2\u00a0caractères"
	override fun upToDateLabel() = "À jour"
	override fun igStoriesLabel() = "Stories IG"
	override fun oneNewClip() = "1\u00a0nouveau clip"
	override fun teamSignature() = "L'équipe Fenrotix"
	override fun deleteClip() = "Supprimer le clip"
	override fun deleteEpicAccount() = "Supprimer le compte Epic\u00a0Games"
	override fun howToCreateClips() = "COMMENT CRÉER DES CLIPS"
	override fun startScreenRecording() = "Lancer l'enregistrement d'écran"
	override fun oneClipProcessing() = "1\u00a0clip en cours de traitement…"
	override fun noClipsLabel() = "Aucun clip"
	override fun noFavoritesLabel() = "Pas de favoris"
	override fun preparationFailed() = "Échec de la préparation"
	override fun tipTitle() = "ASTUCE FENROTIX"
	override fun retryLabel() = "Réessayer"
	override fun clipOptions() = "Options de clip"
	override fun closeUpper() = "FERMER"
	override fun notEnoughContent() = "Contenu insuffisant"
	override fun stayLabel() = "Rester"
	override fun reportBug() = "Signaler un bug"
}
