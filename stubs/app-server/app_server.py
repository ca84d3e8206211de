#!/usr/bin/env python3
"""Small working stand-in for the app's own mobile API server, which can't be had here.

Serves, on this machine, the calls that the app's start, tracking, post-office and sign-in jobs
make, in the forms that the request factories (ru.welreza.android.data.http.request.factory) and
Retrofit interfaces (data.provider.api, ru.welreza.android.repository, domain.provider.api) give:
<base>/<version>/<method>, e.g. http://localhost:8090/mobile-api/method/8.9/track.items.ex.get.
GET parameters come in the query, POST ones as a form body or (auth.signin/* and attest/*) a JSON
body; the caller's token is the MobileApiAccessToken header. A failed call answers HTTP 4xx with
{"code", "desc"}, as MobileApiRequestExecutor and HttpClientRetrofit read it.
  device:   POST auth.signin (form) -> {accessToken}; POST auth.signin/prepare -> {nonce};
            POST auth.signin/push -> nonce, the push code goes to the outbox;
            POST auth.signin/complete -> {accessToken} for a nonce it gave (a push nonce wants its code);
            POST attest/push, attest/device; POST user.device.update; GET notifications.push.enable;
            GET notifications.push.status, POST notifications.push.change.events (pushSubscriptionEvents:
            ALL, ARRIVED_ONLY, NONE) -> the device's push status with the events it chose;
            GET application.settings, GET get.blocks (the home screen's sections; both from data.json);
            GET user.agreement -> the user agreement's page (HTML, data.json's userAgreement);
            GET adv.getImage?previouslyShown -> the splash advert after that one in data.json's adverts (the first
            one else), its image at GET adv.image/<imageId>: a plain PNG of the advert's colour;
            GET notifications (size, from, type) -> {notifications, newFrom}: the notification history, newest first,
            of data.json's notifications and the codes sent to the caller's device (type code), those of the type
            and older than from, a page of size; newFrom is when the caller last opened its first page
  stories:  GET stories -> {stories}: data.json's stories whose startDate has come, the newest first;
            POST stories/<id>/view, stories/<id>/<pageId>/click: kept with the caller's token
  tracking: POST track.item.create / track.item.update (rpoId, itemName); GET track.items.delete?rpoId[]=;
            GET track.items.ex.get -> {items, offices, unreadEzp}; GET track.item.get?rpoId= -> the item
            with its history, newest step first (from data.json; an unknown barcode has none) and its status group (its last step's);
            GET track.group.ex.get?complexCode= -> {groupItems, groupInfo, blankF22}: the items that data.json's groupInfo puts
            under that code, else the one item of that number, each as the caller tracks it (with its name);
            POST consolidated.items.moveToArchive (barcodes[]) -> {result: {barcode: {statusGroup,
            sortOrderWeight}}}: the caller's items archived by hand (then listed ARCHIVED, forcedArchived, with the date);
            GET track.item.e22?rpoId= -> {rpoId, fields [{fieldName, fieldValue}]}: the E22 notice of an item whose
            e22State (data.json) is READY, from its data and the office of its last step
  shelf life (a signed-in user's tracked item whose omsShelfLifeExtendButtonStatus is ENABLED, its storage extended):
            GET shelf.life.availabledays?barcode -> {days [{date, work}]}: the week after the day its storage ends (the
            day after its endStorageDate, as the app reads it), working where the office of its last step works that day;
            GET shelf.life.cost?barcode&to (a working one of those days) -> {value}: the item's shelfLifeDayCost a day;
            POST shelf.life.extend?barcode&to -> the order with its payment page (/pay/<id>, below; a cardUid given is
            not charged at once), paid only by the payer's own ?pay=1, after which the item's storage ends on that day
  offices:  POST offices.find.nearby (latitude, longitude, top, searchRadius in metres, filters[]: services each
            office offers) -> [office]; GET offices.pickup.nearby (same, ukdIndex); POST offices.find.byCode (postalCode)
            -> {office}; GET offices.available.filters -> [{filterGroupId, title, filters [{filterId, title}]}]: the
            services that the offices offer; POST offices.find.withSuggestions (address, top) -> [{postalCode,
            addressSource, typeId}]: the offices of that index or whose address holds every word typed;
            POST office.services.get (postalCode, serviceGroupId) -> [{code, name, groupId}]: the office's services
  polls:    GET poll.select -> {hasPoll, poll {id, title, type, subType, minRate, maxRate, rates}}: the first of
            data.json's polls addressed to the caller's signed-in login that he hasn't answered; POST poll.vote (id,
            type, subType, rate, comment): his answer kept (the poll is then not offered again), GET /received lists it
  tracking too: POST consolidated.items.restoreFromArchive (barcodes[]) -> {result: {barcode: {statusGroup,
            sortOrderWeight}}}: the caller's archived items back in their status group; GET track.items.available.filters
            (data.json's itemFilters); GET track.item.euv?rpoId -> an item's electronic notice, a plain PNG of the colour
            that data.json's item euv gives; GET declaration?barcode -> {fields [{type, value, comment}]}: the item's
            declaration fields to clarify (data.json's declaration) with the values given by POST declaration/<barcode>
            (JSON), which keeps them; POST feedback.rating (rpoId, ratingType and questionId that the item's
            commonRating asks, postalCode, feedbackResponse) and POST feedback.delivery.rating (rpoId of a tracked item,
            rating 1-5, complaints[]): kept, GET /received lists them; GET tb.info -> {message}: data.json's techbreak
  notices:  GET notifications/count -> {count}: the notifications come since the caller last opened their first page;
            POST notifications.push.ack (uid, type, mode, broadcastid): kept; POST blanks.autofill (form) -> [{fields
            [{identifier: name, address; value}]}]: a signed-in user's name and address for the blank
  ads (the ad service's banners and stories, a plain stand-in: none): GET adv.get.banners, sumk/banners -> {banners: []};
            GET sumk/stories -> {stories: []}; POST adv.banner.view, adv.banner.click.ex (bannerId), sumk/banner/view,
            sumk/banner/click, sumk/story/view, sumk/story/click (JSON ids): kept
  web chat: POST chat.web.init -> {uuid (one per caller), hash (of it and the caller's token), authorised (signed in)}:
            the session that the app hands the postal portal's chat page (not served here)
  booking:  GET offices.booking.services (data.json's bookingServices); GET offices.booking.booked -> the caller's
            booking; GET offices.booking.slots.withService (postalCode, serviceId) -> the office's free slots of the next
            two days, a service's length each within its working hours; POST offices.booking.book.withService
            (postalCode, slotId, serviceId, itemsCount) -> the booking of a free slot, kept as the caller's;
            POST offices.booking.cancel (postalCode, bookingId): the caller's booking cancelled, its slot free again
  claims:   POST claim.create (JSON: login, claimType, claimDescription, barcode, attachments [{filename, payload
            in Base64}]), as the claims site files one for the user signed in there (the app sends its user to
            that site to file a claim) -> {uuId}; GET claim.list -> {claims} of the caller's signed-in user (his
            e-mail or phone); GET claim.detail?uuId&payload -> the claim with its text and attachments (payload=false:
            without their contents)
  feedback: POST feedback.office.rating.ex (postalCode of a known office, ratings 1-5, visitPurpose[], comment):
            kept; POST feedback.office.mistake (postalCode, dataMistake[]: POSTAL_CODE, ADDRESS, LOCATION, WORKTIME,
            PHONES, SERVICES; comment): kept; POST feedback.courier.rating (rpoId of an item whose commonRating asks a courier's rating, its
            questionId, postalCode, feedbackResponse: the answers as JSON): kept; POST chat.send.score (uid, timestamp,
            score 1-5: a support chat's rating) -> {id: uid}, kept; GET /received lists the feedback taken
  sign-in:  POST auth.info.change (form) -> user info; a new phone gets an SMS code in the outbox and
            phoneConfirmationId/smsCodeLength (otpLength digits); emailSubscriptionEvent (ALL, ARRIVED_ONLY,
            NONE) is kept as the user's emailSubscriptionEvents; GET auth.phone.confirm?code&phone&confirmId takes it;
            GET auth.info.get; GET auth.info.updateAutoAddState (withOrderName, byFioAndAddress: true/false) keeps
            the user's auto-add flags (auth.info.get gives them as ENABLED/DISABLED) -> both flags;
            POST auth.pochta.id.login/start, auth.pochta.id.login/accept (tokens that
            the sign-in service below gave; the user's name from data.json's accounts, by login; his hid, the id
            the device keeps his secure data under); POST auth.jwt.issue (code_challenge, redirect_uri) -> {token,
            deviceId, options}: the request object that an external sign-in (the transfers' state-service
            data) hands the service's authorize, which takes it once, for that code challenge;
            GET auth.esia.disconnect -> user info, the state service unlinked (linkedEsia false, no ezpSettings);
            POST auth.e22.activate: electronic E22 notices (e22Status ACTIVE) for an active signature (else 2803);
            POST auth.info.agreement (mailingAgreement) -> the user's mailingAgreement ACTIVE or NONE;
            POST auth.pochta.id.change.password (oldPassword, newPassword): kept, never shown; the old one wanted (1102)
            and matching once one is set (1108); POST auth.aouth2.startRegistration -> the QR identity's registration as
            auth/device/backgroundRegistration below, its code sent by SMS to the outbox instead
  sign-in service (OpenID, a plain stand-in; the app's address of it is welreza.auth.url): GET
            /pc/.well-known/openid-configuration; GET /pc/authorize takes the user as signed in (with the
            login typed on its page, `login`, or the request's login_hint) and redirects to redirect_uri
            with a code and the state; POST /pc/token exchanges the code
            (PKCE verifier checked) for tokens, the id token naming the request's client and nonce
  chat (the chat SDK's offline chats, ru.mellelor's MellelorApiClient, at <root>/api/...):
            POST api/offline/login (form: visit-session-id, visitor as JSON) -> {fullUpdate} with the visit
            session, page id and visitor (a known visitor id keeps its chats); POST api/offline/message
            (text, chat-id or local-chat-id, page-id, subject, department, client-side-id) -> {data}: the new
            chat, or the message added to chat-id ({error}: reinit-required for an unknown page id,
            chat-not-found); GET api/offline/history?visitor-id&since -> {lastChangeTs, chats opened and
            messages written after since}; POST api/operator/message (chat-id, text): an operator's answer, as the
            operators' console gives it (the SDK's address: system property mellelor.api.url)
  addresses (the offices' streets in data.json, each under its office's index):
            POST address.suggest / address.human.suggest (address) -> {outputAddressSuggestions}, the
            addresses holding every typed word; POST address.validate (address, index) -> the address
            it names with its index (VALID_FOR_DELIVERY), or NEEDS_CORRECTION / INVALID
  courier:  POST ems.gis.schedule.ex (address, index) -> slots of the next three days where an office
            serves the index; POST ems.gis.courier.request (scheduleIdentifier, address, index, phone)
            -> {id}, the order kept; GET ems.gis.courier.orders (pickup times as HH:mm:ss); POST ems.gis.courier.cancel (id)
  tariffs:  GET tariff.find.all.services (indexFrom, indexTo, mass in grams, a size's length, width, height in cm)
            -> a row per way (SIMPLE, FAST, EMSWAY) that takes the mass, its price and days from the offices' distance
            and the mass (or the size's, 5 cm3 a gram, where more; so too for tariff.price.service and tariff.order);
            GET tariff.find.products.default.price.services (latitudeFrom, longitudeFrom): the same for
            1 kg from the nearest office to itself (prices "from"); GET tariff.foreign.find.all.services
            (indexFrom, mass, countryId) -> the same rows to data.json's country (its capital's place);
            address.human.suggest also gives an address abroad where the words typed name a country;
            GET tariff.price.service (indexFrom, indexTo, mass, way) -> [{tariff, service}]: that way's row priced
            for each of its services; POST tariff.order (the same, service, sender, recipient, their addresses and
            phones, cardUid) -> {barcode}: the parcel ordered at that price; one with a card bound to the caller
            is charged to it at once (oneclickStatus SUCCESS); without one only a FORMLESS order is taken (the
            gateway's order page is not served); GET /orders lists them
  abroad:   GET tariff.countries (data.json's countries); GET tariff.foreign.info?address -> {userNameEng: the caller's
            name in Latin letters, sendingCategories, currency} (data.json's foreign); POST tariff.foreign.price.service
            (countryId, mass, way) -> [{tariff, service}]: that way's row of the caller's last tariff.foreign.find.all.services;
            POST tariff.foreign.order (the same, service, sender, recipient and his address, index, city, phone, cardUid,
            enclosedMpoList: the declaration {currencyId, items [{name, count, cost, weight, countryId, itemTNVAD}]}, needed
            but for documents or the WITHOUT_DECLARATION option) -> the parcel ordered at that price: with a bound card
            charged at once, FORMLESS taken unpaid, else its payment page (/pay/<id>, the sum; only the payer's own ?pay=1
            pays it); GET tariff.tnvad.find (query, countryId, page from 0, pageSize) -> {tnvadCodes}: data.json's commodity
            codes whose name holds each word typed or whose code starts with it; GET tariff.tnvad.history?countryId ->
            {tnvadCodeHistory}: the coded items that the caller's orders to that country declared, the latest first
  parcel payment: GET tariff.payment.url (rpoId of an unpaid order of the caller's, cardUid) -> its payment as
            tariff.foreign.order gives it; POST tariff.payment.cancel, tariff.payment.mark.canceled (rpoId): its payment
            cancelled; GET boxing.instruction -> how to pack a parcel (HTML, data.json's boxingInstruction);
            GET promos.list -> the caller's coupons; POST promos.obtain.byOfd (rpoId of an item he tracks or sent, the
            receipt's receiptNumber, kktNumber, terminalId, kktFnNumber, date) -> a coupon of data.json's promo, once a
            receipt; GET send.by.phone.agreement -> the terms of sending by phone (HTML, data.json's sendByPhoneAgreement);
            POST auth.parcelByPhone.activate, auth.parcelByPhone.deactivate: the user's parcelByPhoneStatus ACTIVE, NONE
  blanks:   GET blanks.generate.document, blanks.get.f22o (form and the form's fields), tariff.blank
            (rpoId) -> the blank as a one-page PDF (application/pdf) printing the form and each field given
  payments (the payments module's services, <base>/<version>/plugins/opay/...; nothing is paid):
            POST plugins/opay/charges (JSON: vehicleRegistrationCertificates, driverLicenses, inn, uin,
            payerIdentifier) -> the charges of data.json's payments whose documents, INN, UIN or payer match,
            with the discount (discountPercent within discountDays of billDate) computed for today;
            GET plugins/opay/zags/regions, zags/services; GET plugins/opay/advices (from data.json);
            GET plugins/opay/zags/requisite?regionCode&serviceGroup -> the region's registry office's requisites
            (data.json's zags_requisites) for the service group;
            GET plugins/opay/transfer/availability?uin -> {} when the UIN is a charge's that it holds, else
            {errorCode, errorTitle, errorMessage}; POST plugins/opay/transfer (JSON: uin or payerIdentifier, the
            state-service sign-in's accessToken and idToken, email) -> the transfer for the charge with the payer as the
            state service knows him (data.json's transfers.person; 400 code 102 unless the sign-in is the service's);
            GET plugins/opay/transfer/commission?uin -> {transferSum, transferFee, totalSum} by payments.commission;
            POST plugins/opay/payment (JSON: transferNumber, the redirect links) -> {paymentReference}. The payment
            page (a plain stand-in of the gateway): GET plugins/opay/payment/form?reference= shows the charge and the
            sum; only the payer's own &pay=1 pays, redirecting to redirectApprove (&cancel=1: redirectCancel);
            GET plugins/opay/history -> [{id, type (the charge's: FINE_PAYMENT, TAX_PAYMENT, else PAYMENT), purpose,
            totalAmount, createdAt}]: the transfers paid there that the caller's device created
  transfers (the money transfers' services, <base>/<version>/plugins/pdgl/..., JSON):
            POST Transfers/c2c/CalculateCommission, Transfers/C2B/CalculateCommission (amount in kopecks)
            -> {amount, commissionAmount} by data.json's transfers.commission; POST Person/GetSenderData (the
            sign-in service's tokens in the RU-POST-MA-PROXY-* headers) -> the sender, his e-mail and phone as
            signed in, isAddressExist once a transfer gave his address; POST Person/GetC2CMaskedTransferDataAsync
            -> the blank: the person (data.json's transfers.person, the state service's record) with his
            document masked, the request's recipient, phones masked and address; POST Transfers/c2c/CreateTransfer
            -> {transferId}, kept; POST Transfers/c2c/PayTransfer -> the payment page's link and its approve,
            decline and cancel links; POST Transfers/c2c/ConfirmTransfer (transferId, approveId) -> the transfer
            as sent, once paid. The payment page (a plain stand-in of the payment gateway): GET /pay/<approveId>
            shows the sum; only the payer's own ?pay=1 pays, redirecting to the approve link (?cancel=1: cancel).
            To an organisation: POST Recipient/GetEntity (inn, bik) -> {clientNames, bankInfos, hasCorporateTariff}:
            data.json's organisations of that INN where the BIC is their bank's; POST Person/GetC2BMaskedTransferDataAsync
            -> the blank: the person masked, the organisation (entity), address, sum; POST Transfers/C2B/CreateTransfer,
            Transfers/C2B/PayTransfer as c2c's; POST Transfers/C2B/ConfirmTransfer (transferId) -> {extNumber,
            entityName, ...} once paid
  cards (a signed-in user's bank cards; the send-a-parcel online payment binds one first):
            GET cards.saved.list -> {cards} bound; POST cards.binding.start -> {orderId, paymentUrl, callbackUrls}:
            a binding order of 1.00 whose page is the payment page below (/pay/<orderId>), paid only by the
            payer's own ?pay=1, which binds a card; GET cards.binding.state?orderId -> {status, paymentUrl, callbackUrls};
            POST cards.saved.delete?cardUid unbinds the card
  bonuses:  a signed-in user's record holds the bonus program, not joined (DISABLED) until GET auth.bonus.enable
            (MEMBER); GET auth.bonus.disable leaves it; both -> user info
            GET auth.bonus.profile.full (a member's) -> his level by last month's parcels (his earning operations,
            none until the program's partners report one), next month's by this month's, the sums received and spent,
            and data.json's bonusLevels; GET auth.bonus.history (offset, limit) -> {account, history, offset, total}:
            a page of his operations; GET c2cprof.levels -> {c2cProfTariffs}: the levels' parcel ranges and percents
  power of attorney (an item's details offer it where the item's epoaAvailable and the settings' flag allow):
            GET epoa.webview.url -> the state service's pages to enable, read the rules of, start and manage
            powers of attorney (/epoa/..., not served here); GET epoa.list -> {epoa: [{agentFio}]}: the caller's
            trusted persons (his account's trustedPersons in data.json); GET epoa.consent.get -> {consent}: his account's epoaConsent
  calendar: GET calendar.events (page, size, eventType) -> {items}: data.json's calendarEvents of that type, the newest
            first, a page of size, each viewed once PUT calendar.events/viewed (ids) marked it for the caller
  PEP:      GET auth.pep.get.activation.link -> {activationLinkUrl, successCallbackUrl, failCallbackUrl,
            retryCallbackUrl}: the state service's confirmation page (a plain stand-in, /pep/<id>), where only the
            user's own ?confirm=1 makes his signature ACTIVE (his pepStatus), redirecting to the success link
  EZP (e-registered letters of a signed-in user): GET auth.esia.get.link -> {startLoginUrl, successClientUrl,
            failClientUrl, deniedClientUrl}: the state service's sign-in page (a plain stand-in, /esia/<id>), where only
            the user's own ?login=1 redirects to the success link with a token; GET auth.esia.check?token -> {esiaName
            (data.json's transfers.person), portalName, needRenaming}; GET auth.esia.connect?token links the account
            (the user takes the state service's name) -> user info with ezpSettings (UNREGISTERED, data.json's ezp);
            GET auth.ezp.address.create?address (one that address.validate finds valid) -> the address, kept in his
            ezpSettings (data.json's addressLimit at most; else code 2717); GET auth.ezp.subscribe (an
            address kept) -> EZP ACTIVE; POST ezp.attach.upload (attachmentName, attachmentBody in Base64) -> {id};
            GET ezp.price?address -> {price}; POST ezp.send (recipientAddress, recipientName, senderAddress: one of
            the user's, attachments uploaded) -> the letter kept, {letterId, payment links}; GET ezp.letter.info?letterId
            -> {letterId, barcode, state}; POST ezp.letter.cancel?letterId: his unpaid letter CANCELED (then unpayable);
            DELETE ezp.attach.delete?id: an upload dropped; GET ezp.pdf.preview?attachments -> the letter as a PDF naming
            its attachments; GET ezp.recipient.suggest?part -> [{address, recipient}]: data.json's organisations whose name
            or INN holds part; GET auth.ezp.address.update (address, addressHid) -> that address rewritten to another
            valid one; GET auth.ezp.address.delete (addressHid) drops it (not the last one: 2717);
            POST ezp.penalty.payment?barcode -> the payment page (/pay/<id>) of an e-letter's fine (its item's
            ezpPaymentInfo with shouldPay), paid by the payer's own ?pay=1; POST ezp.penalty.payment.success once paid;
            GET /letters lists them. The payment page (a plain stand-in of the gateway):
            GET /letters/<letterId> shows the price; only the payer's own ?pay=1 pays (the letter SENT, with a barcode),
            redirecting to the approve link (?cancel=1: cancel)
  QR identity (a signed-in user with an active signature registers the device for it, DSKPP's four passes):
            POST auth/device/backgroundRegistration -> {status, deviceRegistrationRequestId, portalDeviceId, code,
            smsCodeLength}; POST auth/device/dskpp/client.hello (device, the client's security attributes) -> the
            attributes chosen from them, the server's RSA public key (X.509, Base64), a nonce and a session;
            POST auth/device/dskpp/client.nonce (the client key RSA-encrypted, the MAC keyed by the code) -> the
            key package and the server's MAC confirmation, both sides deriving the TOTP key (DSKPP_PRF, HMAC-SHA256);
            POST auth/device/authentication.request (code, deviceRegistrationRequestId) -> {status}: SUCCESS for
            the key's TOTP (SHA-1, 6 digits, the chosen step, one step either side), which sets the user's
            qrIdentityEnabled; POST auth.pochta.id.signout: the caller is a guest again
  deliveries (a tracked item's door delivery, data.json's item deliveries): GET user.phone.askConfirmation?phone ->
            the phone's SMS code to the outbox; GET user.phone.confirm?phone&code takes it; POST delivery.request.courier
            (rpoId, phone: confirmed or the user's own, address, comment) -> the item with its currentDelivery ordered
  picking (a courier collects a pending item, data.json's item deliveries of type OMS_PICKER):
            POST delivery.picker.address.validate (rpoId, addressGuid, deliveryType) -> {validForPicker: the item's delivery of
            that type is AVAILABLE and the guid is a suggested address (an office's), price: its cost}; POST
            delivery.request.oms.picker (rpoId, phone, address, addressGuid, ...) -> {payment}: the order's payment page
            (/pay/<id>, the delivery's cost; only the payer's own ?pay=1 pays it), else 1002 with the reason
  door deliveries other than the courier's (a tracked item's AVAILABLE offer of data.json of that type):
            GET delivery.postman.schedule (rpoId) -> {address, schedule}: the next week's days, working where the item's office
            works; POST delivery.request.postman.ex (phone confirmed, deliveryDate, paymentType CASH or ONLINE as the offer
            takes), delivery.request.oms.postman (deliveryDate), delivery.request.hyper (address), delivery.request.hyper.partner
            (an address that address.validate finds), delivery.request.rover (an address found, a slotId of delivery.rover.slots;
            the hatch code goes to the outbox) -> {payment}: the item's currentDelivery ordered, an online one with its payment
            page (/pay/<id>; only the payer's own ?pay=1 pays it: Payed); POST delivery.request.postman.ex.payment,
            delivery.oms.recreate.payment (rpoId) -> a new payment page of an unpaid delivery; GET delivery.rover.slots -> {slots}:
            tomorrow's two-hour slots; POST delivery.rover.address.validate (deliveryAddress, entrance) -> {deliveryPossible,
            entranceMatch, point}; POST delivery.hyper.partner.address.validate -> {validForHyperPartner}; POST
            delivery.rover.open.hatch (rpoId, code) -> {success}: the code sent; POST delivery.cancel (rpoId) -> the item without
            its currentDelivery, with its canceledDelivery; GET delivery.user.agreement?type -> the type's terms (HTML,
            data.json's deliveryAgreements)
            consolidated: GET consolidated.delivery.postman.items?barcode -> {items}: the caller's items with a postman's
            offer at the same office; GET consolidated.delivery.postman.cost, .schedule (barcodes / rpoIdList of those) ->
            {value} (the dearest offer), the schedule; POST consolidated.delivery.postman.create (barcodes, deliveryDate,
            paymentType) -> {payment}: each item's currentDelivery under one order; GET
            consolidated.delivery.postman.items.shortinfo?omsOrderId -> {items} of that order
  EMS booking (a tracked item's emsBooking, data.json's, AVAILABLE): GET ems.booking.slots?barcode -> {slots [{slotId,
            period}]}: two a day for the next three days; POST ems.booking.book?barcode&slotId -> the booking BOOKED in that
            slot; POST ems.booking.comment (JSON: barcode, entranceNumber, intercomNumber, floorNumber, comment, contactName,
            contactPhone) -> kept as its bookedSlotContactDetails; POST create.picker.client (JSON: barcode,
            redirectPostalCode) -> the item taken at an office instead, the booking dropped
  picker tariffs: GET tariff.picker.info (opsIndex, productTypes[]) -> [{productType, pickerAvailable}]: whether a courier
            collects that product from the office (its pickerProducts in data.json)
  customs:  POST customs.payment.form (rpoId of a tracked item whose customsPaymentStatus is NeedPayment) -> {paymentForm,
            successUrl, failedUrl, canceledUrl}: the payment page below (/pay/<id>), for the item's invoices; only the
            payer's own ?pay=1 pays them (the item is then PaymentConfirmed, its invoices paid); POST customs.payment.done
            (rpoId) -> the item's details once its form was paid there, else an error
Sign-in with the state service, the payment gateway, ads and push delivery are not served here.
GET /sent lists what a real server would have sent (SMS and push codes). Nothing is canned: each
answer comes from the request, data.json (offices, item histories) and what earlier calls stored.
The app reads its base address from the system property welreza.api.url (MobileApiInfo).
Run: python3 app_server.py [--port 8090] [--data data.json]
"""
import argparse, base64, hashlib, hmac, json, math, os, re, secrets, struct, threading, time, zlib
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

LOCK = threading.Lock()
STATE = {"shelf": {}, "tokens": {}, "nonces": {}, "confirms": {}, "sessions": {}, "sent": [], "visitors": {}, "pages": {}, "chats": {}, "codes": {}, "signins": {}, "senders": {}, "transfers": {}, "requests": {}, "bindings": {}, "orders": [], "peps": {}, "customs": {}, "dskpp": {}, "pickers": {}, "pending": {}, "receipts": set()}
DATA = {"settings": {}, "offices": [], "items": {}}
METHOD = re.compile(r"^(?:.*?/)?\d+(?:\.\d+)*/(?P<method>[^?]+)$")


class ApiError(Exception):
    def __init__(self, status, code, desc):
        super().__init__(desc)
        self.status, self.code, self.desc = status, code, desc


def one(params, name, required=True):
    value = params.get(name, [None])[0]
    if required and not value:
        raise ApiError(400, 1001, "parameter %s is missing" % name)
    return value


def new_token():
    return secrets.token_hex(16)


def sms_code():
    """A new SMS code, of the settings' length."""
    length = DATA["settings"]["otpLength"]
    return "%0*d" % (length, secrets.randbelow(10 ** length))


def issue_access_token(device):
    token = new_token()
    STATE["tokens"][token] = {"device": device, "items": {}, "user": {"isRegistered": False}}
    return token


def account(headers):
    token = headers.get("MobileApiAccessToken") or ""
    found = STATE["tokens"].get(token)
    if found is None:
        raise ApiError(401, 1005, "access token is unknown")
    return found


def signed_in(user):
    """The account's user must be signed in."""
    if not user["user"].get("isRegistered"):
        raise ApiError(403, 1115, "the user is not signed in")


def new_nonce(operation, device_id, device_token):
    nonce = {"nonceBase64": base64.b64encode(secrets.token_bytes(24)).decode(),
             "timestamp": int(time.time() * 1000), "operation": operation}
    STATE["nonces"][nonce["nonceBase64"]] = {"deviceId": device_id, "deviceToken": device_token,
                                             "operation": operation, "pushCode": None}
    return nonce


def find_office(postal_code):
    return next((o for o in DATA["offices"] if o["postalCode"] == postal_code), None)


def distance(office, lat, lon):
    """Metres along the earth's surface."""
    p1, p2 = math.radians(lat), math.radians(office["latitude"])
    dp, dl = p2 - p1, math.radians(office["longitude"] - lon)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return round(2 * 6371000 * math.asin(math.sqrt(a)), 1)


def nearby(params, lat_name="latitude", lon_name="longitude"):
    lat, lon = float(one(params, lat_name)), float(one(params, lon_name))
    radius = float(one(params, "searchRadius", False) or "inf")
    top = int(one(params, "top", False) or len(DATA["offices"]))
    wanted = set(params.get("filters[]", []))  # the services that the office must offer
    found = [dict(o, distance=distance(o, lat, lon)) for o in DATA["offices"] if wanted <= {s["code"] for s in o.get("popularServices", [])}]
    return sorted((o for o in found if o["distance"] <= radius), key=lambda o: o["distance"])[:top]


def history(barcode):
    entries = []
    for step in DATA["items"].get(barcode, {}).get("history", []):
        office = find_office(step["office"])
        entries.append({"operationType": step["operationType"], "operationStatus": step["operationStatus"],
                        "operationDate": step["operationDate"], "operationOfficeIndex": step["office"],
                        "operationAddress": office and "%s, %s" % (office["regionSettlement"], office["addressSource"]),
                        "hasOperationOffice": office is not None, "operationOffice": office, "countryCode": "RU",
                        "operationText": step["text"], "operationDescription": step["description"]})
    return entries


def status_group(steps):
    """The group the item's list and details show it under, from its last step (none: no information)."""
    if not steps:
        return "NO_INFORMATION"
    return steps[-1]["operationStatus"] if steps[-1]["operationStatus"] in ("ARRIVED", "ARRIVED_UKD") else "IN_PROGRESS"


def tracked_item(barcode, tracked, detailed):
    known = {k: v for k, v in DATA["items"].get(barcode, {}).items() if k != "history"}
    steps = history(barcode)
    item = dict(known, rpoId=barcode, itemName=tracked.get("itemName") if tracked else None,
                createDate=tracked.get("createDate") if tracked else None,
                currentDelivery=tracked.get("currentDelivery") if tracked else None,
                firstHistoryItem=steps[0] if steps else None, lastHistoryItem=steps[-1] if steps else None,
                showDescriptionForEmptyHistory=not steps, untrackable=barcode not in DATA["items"],
                statusGroup=status_group(steps))
    if tracked and tracked.get("archived"):
        item.update(statusGroup="ARCHIVED", forcedArchived=True, forcedArchivedDate=tracked["archived"])
    if tracked and tracked.get("emsBooking"):
        item["emsBooking"] = tracked["emsBooking"]
    if tracked and tracked.get("endStorageDate"):
        item["endStorageDate"] = tracked["endStorageDate"]
    if tracked and tracked.get("customsPaid"):
        item.update(customsPaymentStatus="PaymentConfirmed", payedInvoices=known.get("invoices"), invoices=[])
    if detailed:
        item["historyItems"] = steps[::-1]  # the newest step first, as the details read it
    return item


def shelf_life(method, params, user, host):
    """A tracked item's storage extended: the days it may end on, the cost of one, the order paid on /pay/<id>."""
    signed_in(user)
    barcode = one(params, "barcode").strip().upper()
    known, tracked = DATA["items"].get(barcode, {}), user["items"].get(barcode)
    if tracked is None or known.get("omsShelfLifeExtendButtonStatus") != "ENABLED":
        raise ApiError(400, 1951, "the item's storage can't be extended")
    end = datetime.fromisoformat(tracked.get("endStorageDate") or known["endStorageDate"]).date() + timedelta(days=1)
    office = find_office(known["history"][-1]["office"])
    works = lambda day: {6: office["worksOnSaturdays"], 7: office["worksOnSundays"]}.get(day.isoweekday(), True)
    days = [end + timedelta(days=n) for n in range(1, 8)]
    if method == "shelf.life.availabledays":
        return {"days": [{"date": day.isoformat(), "work": works(day)} for day in days]}
    to = datetime.strptime(one(params, "to"), "%Y-%m-%d").date()
    if to not in days or not works(to):
        raise ApiError(400, 1952, "the storage can't be extended to this day")
    cost = known["shelfLifeDayCost"] * (to - end).days
    if method == "shelf.life.cost":
        return {"value": cost}
    order_id, page = new_token(), "http://%s/pay/" % host
    STATE["shelf"][order_id] = {"approveId": order_id, "amount": cost * 100, "paid": False, "tracked": tracked,
                                "endStorageDate": (to - timedelta(days=1)).isoformat() + "T23:59:59"}
    return {"barcode": barcode, "id": order_id, "paymentUrl": page + order_id, "successUrl": page + order_id + "/approve",
            "failedUrl": page + order_id + "/decline", "canceledUrl": page + order_id + "/cancel"}


def push_status(device):
    """The device's push subscription: the events it chose (all until it chooses), enabled unless it chose none."""
    events = device.get("pushSubscriptionEvents", "ALL")
    return {"enabled": events != "NONE", "provider": device.get("provider") or "", "tokenInvalid": False,
            "pushSubscriptionEvents": events}


def send(kind, to, code, device, **more):
    """A code "sent" by SMS or push, kept in the outbox (GET /sent) with the device it was for and when."""
    STATE["sent"].append(dict({"kind": kind, "to": to, "code": code, "device": device,
                               "time": datetime.now().strftime("%Y-%m-%dT%H:%M:%S")}, **more))


def notification_history(user, params):
    """The caller's notifications, the newest first: data.json's and the codes sent to his device, of the type asked,
    older than from, a page of size; newFrom: when he last opened them (their first page)."""
    codes = [{"id": 1000 + i, "text": "Confirmation code: " + s["code"], "type": "code", "time": s["time"], "deeplink": None,
              "url": None} for i, s in enumerate(STATE["sent"]) if s["device"] == user["device"]["deviceId"]]
    kind, before = one(params, "type", False), one(params, "from", False)
    found = sorted((n for n in DATA["notifications"] + codes if kind in (None, n["type"]) and (not before or n["time"] < before)),
                   key=lambda n: n["time"], reverse=True)
    new_from = user.get("notificationsRead", "2000-01-01T00:00:00")
    if not before:
        user["notificationsRead"] = datetime.now().strftime("%Y-%m-%dT%H:%M:%S")
    return {"notifications": found[:int(one(params, "size", False) or 20)], "newFrom": new_from}


def advert(shown):
    """The splash advert after the one last shown, in data.json's order; its url is its image's method."""
    ids = [a["imageId"] for a in DATA["adverts"]]
    chosen = DATA["adverts"][(ids.index(shown) + 1) % len(ids) if shown in ids else 0]
    return dict({k: v for k, v in chosen.items() if k != "color"}, url="adv.image/" + chosen["imageId"])


def png(color, width=320, height=180):
    """A plain PNG of one colour (#rrggbb), an advert's placeholder image."""
    chunk = lambda kind, data: struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\0" + bytes.fromhex(color[1:]) * width) * height
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def c2c_tariffs():
    """The bonus levels' parcel ranges and percents (c2cProfTariffs)."""
    return [{k: v for k, v in l.items() if k != "levelName"} for l in DATA["bonusLevels"]]


def bonus_profile(program, operations):
    """The member's level by last month's parcels (his earning operations), next month's by this month's."""
    month = datetime.now().strftime("%Y-%m")
    last = (datetime.now().replace(day=1) - timedelta(days=1)).strftime("%Y-%m")
    parcels = lambda m: sum(1 for o in operations if o["type"] == "EARNED" and o["startTime"].startswith(m))
    level = lambda n: next(l for l in DATA["bonusLevels"] if l["bottomRange"] <= n <= l["topRange"])
    info = lambda l: {"levelId": l["loyaltyLevel"], "levelName": l["levelName"], "cashbackPercent": l["cashbackPercent"],
                      "bottomRange": l["bottomRange"], "topRange": l["topRange"]}
    now, current = parcels(month), level(parcels(last))
    gained = level(now)
    target = next((l for l in DATA["bonusLevels"] if l["bottomRange"] > now), gained)
    summary = lambda ops: {"bonusesReceived": sum(o["operationBalance"] for o in ops if o["operationBalance"] > 0),
                           "bonusesSpent": -sum(o["operationBalance"] for o in ops if o["operationBalance"] < 0)}
    return {"bonusProgram": dict(program, loyalty={"levelId": current["loyaltyLevel"], "levelName": current["levelName"],
                                                   "bottomRange": current["bottomRange"]}),
            "promotion": {"nextMonthGainedLevelInfo": info(gained), "nextMonthTargetLevelInfo": info(target),
                          "currentParcelsAmount": now, "parcelsToNextLevel": max(target["bottomRange"] - now, 0),
                          "percentageNextLevel": 100 * now // target["bottomRange"] if target["bottomRange"] else 100},
            "currentMonthSummary": summary([o for o in operations if o["startTime"].startswith(month)]),
            "totalSummary": summary(operations),
            "c2cProfTariffs": c2c_tariffs()}


def prf(key, message, size):
    """DSKPP_PRF with HMAC-SHA256: HMAC(key, counter || message) for counters 1, 2, ..., cut to size bytes."""
    blocks = (hmac.new(key, i.to_bytes(4, "big") + message, hashlib.sha256).digest() for i in range(1, -(-size // 32) + 1))
    return b"".join(blocks)[:size]


def sha256_b64(text):
    return base64.b64encode(hashlib.sha256(text.encode()).digest()).decode()


def rsa_key():
    """The server's RSA key, made once: (n, d, the public key as X.509 SubjectPublicKeyInfo in Base64)."""
    if "rsa" not in STATE:
        def prime():
            while True:
                p = secrets.randbits(1024) | 1 << 1023 | 1
                d, r = p - 1, 0
                while d % 2 == 0:
                    d, r = d // 2, r + 1
                if all(p % q for q in (3, 5, 7, 11, 13, 17, 19, 23, 29, 31)) and all(
                        pow(a, d, p) in (1, p - 1) or any(pow(a, d << i, p) == p - 1 for i in range(1, r))
                        for a in (2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37)):
                    return p
        e = 65537
        while True:
            p, q = prime(), prime()
            if math.gcd(e, (p - 1) * (q - 1)) == 1:
                break
        der = lambda tag, body: bytes([tag]) + (bytes([len(body)]) if len(body) < 128 else bytes(
            [0x80 | (len(body).bit_length() + 7) // 8]) + len(body).to_bytes((len(body).bit_length() + 7) // 8, "big")) + body
        integer = lambda v: der(2, v.to_bytes(v.bit_length() // 8 + 1, "big"))
        algorithm = bytes.fromhex("300d06092a864886f70d0101010500")
        public = der(0x30, algorithm + der(3, b"\0" + der(0x30, integer(p * q) + integer(e))))
        STATE["rsa"] = (p * q, pow(e, -1, (p - 1) * (q - 1)), base64.b64encode(public).decode())
    return STATE["rsa"]


def rsa_decrypt(text):
    """RSA with PKCS #1 v1.5 padding (00 02 padding 00 message)."""
    n, d, _ = rsa_key()
    block = pow(int.from_bytes(base64.b64decode(text), "big"), d, n).to_bytes((n.bit_length() + 7) // 8, "big")
    if block[:2] != b"\0\2":
        raise ApiError(400, 1001, "the client key is not encrypted with the server's key")
    return block[block.index(0, 2) + 1:]


def totp(key, step):
    digest = hmac.new(key, step.to_bytes(8, "big"), hashlib.sha1).digest()
    offset = digest[-1] & 15
    return "%06d" % ((int.from_bytes(digest[offset:offset + 4], "big") & 0x7FFFFFFF) % 10 ** 6)


def dskpp(method, body, user):
    """The QR identity's device registration (see the top); a registration is kept under its id and session."""
    if method == "auth/device/backgroundRegistration":
        if user.get("pepStatus") != "ACTIVE":
            raise ApiError(400, 3401, "the user's electronic signature is not active")
        registration = {"id": new_token(), "device": len(STATE["dskpp"]) + 1, "code": "%06d" % secrets.randbelow(10 ** 6),
                        "user": user}
        STATE["dskpp"][registration["id"]] = registration
        return {"status": "SUCCESS", "deviceRegistrationRequestId": registration["id"], "phoneNumber": user.get("phone") or "",
                "code": registration["code"], "portalDeviceId": registration["device"], "smsCodeLength": 6}
    if method == "auth/device/dskpp/client.hello":
        registration = STATE["dskpp"].get(body["device"]["deviceRegistrationRequestId"])
        if registration is None or body["device"]["deviceId"] != str(registration["device"]):
            raise ApiError(404, 1001, "no such device registration")
        offered = body["securityAttributeList"]
        if "DSKPP_PRF_HMAC_SHA256" not in offered["prfAlgorithms"] or "RSA_3248" not in offered["encryptionAlgorithms"]:
            raise ApiError(400, 1001, "no security attributes in common")
        registration.update(session=new_token(), nonce=base64.b64encode(secrets.token_bytes(16)).decode(),
                            ttl=offered["totpTtlListInSec"][0])
        STATE["dskpp"][registration["session"]] = registration
        return {"securityAttributeList": {"version": offered["versions"][0], "protocolVariant": "FOUR_PASS",
                                          "keyType": "TOTP", "encryptionAlgorithm": "RSA_3248",
                                          "prfAlgorithm": "DSKPP_PRF_HMAC_SHA256", "totpTtlInSec": registration["ttl"]},
                "publicKey": {"keyName": "dskpp", "keyValue": rsa_key()[2]}, "serverRandomKey": {"nonce": registration["nonce"]},
                "sessionId": registration["session"], "status": "CONTINUE"}
    if method == "auth/device/dskpp/client.nonce":
        registration, auth, encrypted = STATE["dskpp"].get(body["sessionId"]), body["authenticationData"], body["encryptedClientKey"]
        if registration is None or auth["registrationId"] != registration["id"]:
            raise ApiError(404, 1001, "no such session")
        public, session, nonce = rsa_key()[2], registration["session"], registration["nonce"]
        if base64.b64encode(prf(sha256_b64(registration["code"]).encode(), (registration["id"] + encrypted + nonce).encode(),
                                16)).decode() != auth["mac"]:
            raise ApiError(403, 3404, "the authentication MAC is wrong")
        key = prf(rsa_decrypt(encrypted), ("Key generation" + public + nonce).encode(), 32)
        registration["token"] = key[16:]
        hashes = sha256_b64(str(registration["device"]) + registration["id"]) + sha256_b64(public + session + nonce) + \
            sha256_b64(encrypted + auth["mac"] + registration["id"] + session)
        seed = sha256_b64(hashes)
        mac = prf(base64.b64encode(key[:16]), ("MAC 1 computation" + seed).encode(), len(seed))
        return {"keyPackage": {"keyId": registration["id"], "keySize": 16}, "mac": base64.b64encode(mac).decode(),
                "sessionId": session, "status": "SUCCESS"}
    registration = STATE["dskpp"].get(body["deviceRegistrationRequestId"])
    if registration is None or "token" not in registration:
        return {"status": "NOT_FOUND"}
    if registration.get("used"):
        return {"status": "USED"}
    step = int(time.time()) // registration["ttl"]
    if body["code"] not in [totp(registration["token"], step + k) for k in (-1, 0, 1)]:
        return {"status": "INVALID_CODE"}
    registration["used"] = registration["user"]["qrIdentityEnabled"] = True
    return {"status": "SUCCESS"}


def user_info(user):
    return {k: v for k, v in user.items() if not k.startswith("_")}


def chat_message(chat, kind, text, client_side_id=None, subject=None):
    """Adds a message to a chat of the chat server; the chat's change time is the message's."""
    ts = max(time.time(), chat["_ts"] + 0.001)
    message = {"id": new_token(), "clientSideId": client_side_id, "chatId": chat["id"], "kind": kind,
               "text": text, "ts": ts, "subject": subject, "authorId": chat["_visitor"] if kind == "visitor" else "operator"}
    chat["messages"].append(message)
    chat["_ts"] = ts
    return message


def public(chat):
    return {k: v for k, v in chat.items() if not k.startswith("_")}


def b64url(data):
    return base64.urlsafe_b64encode(data).rstrip(b"=").decode()


def sign_in_service(path, params, host):
    """The OpenID sign-in service: answers (status, payload, redirect location)."""
    issuer = "https://%s/pc" % host
    if path == ".well-known/openid-configuration":
        base = "http://%s/pc/" % host
        return 200, {"issuer": issuer, "authorization_endpoint": base + "authorize", "token_endpoint": base + "token",
                     "jwks_uri": base + "jwks", "response_types_supported": ["code"],
                     "subject_types_supported": ["public"], "id_token_signing_alg_values_supported": ["none"]}, None
    if path == "authorize":
        if "request" in params:
            issued = STATE["requests"].pop(one(params, "request"), None)
            if issued is None or issued["code_challenge"] != one(params, "code_challenge"):
                raise ApiError(400, 1001, "the request object is unknown")
        code = new_token()
        STATE["codes"][code] = {k: one(params, k, k != "nonce") for k in
                                ("client_id", "redirect_uri", "state", "nonce", "code_challenge")}
        STATE["codes"][code]["login"] = one(params, "login", False) or one(params, "login_hint", False)
        sep = "&" if "?" in params["redirect_uri"][0] else "?"
        return 302, None, "%s%scode=%s&state=%s" % (params["redirect_uri"][0], sep, code, params["state"][0])
    if path == "token":
        given = STATE["codes"].pop(one(params, "code"), None)
        verifier = one(params, "code_verifier")
        if given is None or given["redirect_uri"] != one(params, "redirect_uri") or \
                given["client_id"] != one(params, "client_id") or \
                b64url(hashlib.sha256(verifier.encode()).digest()) != given["code_challenge"]:
            return 400, {"error": "invalid_grant"}, None
        now, access = int(time.time()), new_token()
        claims = {"iss": issuer, "sub": given["login"] or new_token(), "aud": given["client_id"], "iat": now,
                  "exp": now + 3600, "nonce": given["nonce"]}
        if given["login"]:
            claims["email" if "@" in given["login"] else "phone_number"] = given["login"]
        STATE["signins"][access] = claims
        id_token = "%s.%s." % (b64url(b'{"alg":"none"}'), b64url(json.dumps(claims).encode()))
        return 200, {"access_token": access, "token_type": "Bearer", "expires_in": 3600,
                     "refresh_token": new_token(), "id_token": id_token}, None
    return 404, {"error": "not_found"}, None


def blank_pdf(method, params):
    """The blank the request names, as a one-page PDF: the form, then each field given, one a line."""
    lines = [method] + ["%s: %s" % (name, values[0]) for name, values in sorted(params.items())]
    text = "".join("(%s) Tj T* " % re.sub(r"([\\()])", r"\\\1", line) for line in lines)
    stream = ("BT /F1 10 Tf 12 TL 40 800 Td %sET" % text).encode("latin-1", "replace")
    objects = [b"<< /Type /Catalog /Pages 2 0 R >>", b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
               b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
               b" /Resources << /Font << /F1 5 0 R >> >> >>",
               b"<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream),
               b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    pdf, offsets = b"%PDF-1.4\n", []
    for number, obj in enumerate(objects, 1):
        offsets.append(len(pdf))
        pdf += b"%d 0 obj\n%s\nendobj\n" % (number, obj)
    xref = len(pdf)
    pdf += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    pdf += b"".join(b"%010d 00000 n \n" % offset for offset in offsets)
    return pdf + b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%EOF\n" % (len(objects) + 1, xref)


def payments(method, body, params=None, headers=None):
    """The payments module's services: charges found by the request's documents, and data.json's lists."""
    data = DATA.get("payments", {})
    if method == "charges":
        documents = set()
        for name in ("vehicleRegistrationCertificates", "driverLicenses", "inn"):
            documents.update(body.get(name) or [])
        found = [c for c in data.get("charges", []) if documents & set(c["documents"]) or
                 body.get("uin") and body["uin"] == c["supplierBillID"] or
                 body.get("payerIdentifier") and body["payerIdentifier"] == c.get("payerIdentifier")]
        return [charge_today(c) for c in found]
    if method in ("zags/regions", "zags/services", "advices"):
        return data.get(method.replace("zags/", "zags_"), [])
    if method == "zags/requisite":
        requisite = next((r for r in data.get("zags_requisites", []) if r["regionCode"] == one(params, "regionCode")), None)
        if requisite is None:
            raise ApiError(404, 2300, "no registry office's requisites for the region")
        return dict(requisite, id="%s-%s" % (requisite["regionCode"], one(params, "serviceGroup")), serviceGroup=one(params, "serviceGroup"))
    if method == "history":
        device = account(headers)["device"]["deviceId"]
        return [{"id": number, "type": t["charge"].get("type", "PAYMENT"), "purpose": t["charge"]["purpose"], "totalAmount": t["total"],
                 "createdAt": t["paidAt"]} for number, t in STATE.get("opay", {}).items() if t["paid"] and t["device"] == device]
    if method == "transfer":
        claims = STATE["signins"].get(body.get("accessToken"))
        if claims is None or not body.get("idToken"):
            raise ApiError(400, 102, "the payer's sign-in is not confirmed")
        charge = next((charge_today(c) for c in data.get("charges", []) if body.get("uin") and c["supplierBillID"] == body["uin"]
                       or not body.get("uin") and body.get("payerIdentifier") and c.get("payerIdentifier") == body["payerIdentifier"]), None)
        if charge is None:
            raise ApiError(404, 2100, "no charge for the transfer")
        person, opay = DATA["transfers"]["person"], STATE.setdefault("opay", {})
        number = "%010d" % (len(opay) + 1)
        opay[number] = {"charge": charge, "email": body.get("email"), "payer": claims["sub"], "reference": None, "paid": False,
                        "device": account(headers)["device"]["deviceId"]}
        series, passport = person["document"].split(" ")
        return {"transferNumber": number, "firstName": person["firstName"], "middleName": person["middleName"],
                "lastName": person["lastName"], "birthDate": person["birthDate"], "passportSeries": series,
                "passportNumber": passport, "passportIssueDate": person["documentDate"], "passportIssuedBy": person["documentBy"],
                "passportIssueId": person["documentCode"], "addressRegStr": person["registration"],
                "addressRegZipCode": person["registrationIndex"], "mobilephone": "+7" + claims.get("phone_number", person["phone"])[-10:],
                "mobileVrfStu": "VERIFIED"}
    if method == "transfer/commission":
        charge = next((charge_today(c) for c in data.get("charges", []) if c["supplierBillID"] == one(params, "uin")), None)
        if charge is None:
            raise ApiError(404, 2100, "no charge has that UIN")
        total, fee = charge["amountToPay"], opay_commission(charge["amountToPay"])
        return {"transferSum": total, "transferFee": fee, "totalSum": round(total + fee, 2)}
    if method == "payment":
        transfer = STATE.setdefault("opay", {}).get(body.get("transferNumber"))
        if transfer is None:
            raise ApiError(404, 2001, "transfer is unknown")
        transfer["reference"], transfer["redirects"] = new_token(), body
        return {"paymentReference": transfer["reference"]}
    if method == "transfer/availability":
        uin = one(params or {}, "uin", False)
        if any(c["supplierBillID"] == uin for c in data.get("charges", [])):
            return {}
        return {"errorCode": 1404, "errorTitle": "Charge not found", "errorMessage": "No charge has UIN %s" % uin}
    raise ApiError(404, 1000, "payments method %s is not served" % method)


def transfers(method, body, headers):
    """The money transfers' services: the commission, the sender as the sign-in service knows him (the state
    service's record of the person is data.json's transfers.person), the blank's masked data, a transfer
    created, paid on the payment page below and confirmed."""
    data = DATA["transfers"]
    if method in ("Transfers/c2c/CalculateCommission", "Transfers/C2B/CalculateCommission"):
        amount = int(body["amount"])
        return {"amount": amount, "commissionAmount": commission(amount)}
    if method == "Person/GetSenderData":
        claims = STATE["signins"].get(headers.get("RU-POST-MA-PROXY-PochtaIDAuthToken"))
        if claims is None or not headers.get("RU-POST-MA-PROXY-EsiaIDToken"):
            raise ApiError(400, 102, "the person's sign-in is not confirmed")
        sender = STATE["senders"].get(claims["sub"])
        if sender is None:
            sender = STATE["senders"][claims["sub"]] = {"id": len(STATE["senders"]) + 1, "address": None,
                                                        "email": claims.get("email", ""),
                                                        "phone": claims.get("phone_number", data["person"]["phone"])[-10:]}
        return {"id": sender["id"], "mobilePhone": {"countryCode": "+7", "phoneNumber": sender["phone"]},
                "emailAddress": sender["email"], "isAddressExist": sender["address"] is not None}
    if method == "Person/GetC2CMaskedTransferDataAsync":
        sender, person = sender_by_id(body["senderId"]), data["person"]
        address = body.get("address") or sender["address"]
        return {"id": sender["id"], "senderFullName": full_name(person), "recipientFullName": body["recipientFullName"].strip(),
                "senderPhoneNumber": masked_phone(body.get("senderPhoneNumber")),
                "recipientPhoneNumber": masked_phone(body.get("recipientPhoneNumber")), "emailAddress": sender["email"],
                "document": re.sub(r"\d(?=(?:\D*\d){3})", "*", person["document"]), "documentDate": person["documentDate"],
                "documentBy": person["documentBy"], "birthDate": person["birthDate"], "documentType": person["documentType"],
                "citizenship": person["citizenship"], "amount": body["amount"],
                "address": address and ", ".join(address[k] for k in ("city", "street", "number", "building", "flat") if address.get(k)),
                "zipCode": address and address.get("index")}
    if method == "Transfers/c2c/CreateTransfer":
        sender = sender_by_id(body["senderId"])
        if body.get("address"):
            sender["address"] = body["address"]
        transfer_id = len(STATE["transfers"]) + 1
        STATE["transfers"][transfer_id] = {"id": transfer_id, "body": body, "sender": sender, "approveId": None, "paid": False}
        return {"transferId": transfer_id}
    if method == "Transfers/c2c/PayTransfer":
        transfer = STATE["transfers"].get(int(body["transferId"]))
        if transfer is None:
            raise ApiError(404, 2001, "transfer is unknown")
        transfer["approveId"] = new_token()
        page = "http://%s/pay/%s" % (headers.get("Host"), transfer["approveId"])
        return {"paymentLink": page, "redirectApproveLink": page + "/approve", "redirectDeclineLink": page + "/decline",
                "redirectCancelLink": page + "/cancel", "approveId": transfer["approveId"]}
    if method == "Transfers/c2c/ConfirmTransfer":
        transfer = STATE["transfers"].get(int(body["transferId"]))
        if transfer is None or not transfer["paid"] or transfer["approveId"] != body.get("approveId"):
            raise ApiError(400, 2002, "transfer is not paid")
        sent = transfer["body"]
        return {"extNumber": "%014d" % (70000000000000 + transfer["id"]), "senderFullName": full_name(data["person"]),
                "recipientFullName": sent["recipient"]["fullName"].strip(), "transferType": "C2C", "transferCountry": "RUS",
                "password": sent["password"], "message": sent.get("message"), "amount": sent["amount"]}
    if method == "Recipient/GetEntity":
        # the organisations of data.json with that INN, and the bank of that BIC
        banks = [o["bank"] for o in DATA["organisations"] if o["bank"]["bik"] == body["bik"]][:1]
        found = [o for o in DATA["organisations"] if o["inn"] == body["inn"]] if banks else []
        return {"clientNames": [{"name": o["name"], "postalCode": o["postalCode"], "region": o["region"]} for o in found],
                "bankInfos": banks, "hasCorporateTariff": any(o.get("hasCorporateTariff") for o in found)}
    if method == "Person/GetC2BMaskedTransferDataAsync":
        sender, person, entity = sender_by_id(body["senderId"]), data["person"], body["entity"]
        address = body.get("address") or sender["address"]
        return dict({k: entity[k] for k in ("correspondentAccount", "bik", "inn", "bankName")}, entityName=entity["name"],
                    senderFullName=full_name(person), senderPhoneNumber=masked_phone({"phoneNumber": sender["phone"]}),
                    address=address and ", ".join(address[k] for k in ("city", "street", "number", "building", "flat") if address.get(k)),
                    zipCode=address and address.get("index"), document=re.sub(r"\d(?=(?:\D*\d){3})", "*", person["document"]),
                    message=body.get("message") or "", amount=body["amount"],
                    **{k: person[k] for k in ("documentDate", "documentBy", "birthDate", "documentType", "citizenship")})
    if method in ("Transfers/C2B/CreateTransfer", "Transfers/C2B/PayTransfer"):
        # created and paid as a transfer to a person is; the organisation is the recipient
        return transfers(method.replace("C2B", "c2c"), body, headers)
    if method == "Transfers/C2B/ConfirmTransfer":
        transfer = STATE["transfers"].get(int(body["transferId"]))
        if transfer is None or not transfer["paid"] or "entity" not in transfer["body"]:
            raise ApiError(400, 2002, "transfer is not paid")
        sent = transfer["body"]
        return {"extNumber": "%014d" % (70000000000000 + transfer["id"]), "senderFullName": full_name(data["person"]),
                "entityName": sent["entity"]["name"], "transferType": "C2B", "transferCountry": "RUS", "password": "",
                "message": sent.get("message") or "", "amount": sent["amount"]}
    raise ApiError(404, 1000, "transfers method %s is not served" % method)


def commission(amount):
    rule = DATA["transfers"]["commission"]
    return max(rule["minimum"], round(amount * rule["percent"] / 100))


def sender_by_id(sender_id):
    sender = next((s for s in STATE["senders"].values() if s["id"] == sender_id), None)
    if sender is None:
        raise ApiError(404, 2003, "sender is unknown")
    return sender


def full_name(person):
    return " ".join(person[k] for k in ("lastName", "firstName", "middleName"))


def masked_phone(phone):
    return phone and "+7 %s***%s" % (phone["phoneNumber"][:5], phone["phoneNumber"][-4:])


def payment_page(path, params, host):
    """The payment gateway's page, a plain stand-in: it shows the transfer's sum; the payer's own
    `pay` (the card form sent) pays it and redirects to the approve link, `cancel` to the cancel link."""
    approve_id = path.split("/")[0]
    transfer = next((t for t in STATE["transfers"].values() if t["approveId"] == approve_id), None) \
        or STATE["bindings"].get(approve_id) or STATE["customs"].get(approve_id) or STATE["shelf"].get(approve_id) \
        or STATE["pickers"].get(approve_id) or STATE["pending"].get(approve_id)
    if transfer is None:
        return 404, None
    if one(params, "pay", False):
        transfer["paid"] = True
        if "delivery" in transfer:
            transfer["delivery"]["paymentState"] = "Payed"
        if approve_id in STATE["customs"]:
            transfer["tracked"]["customsPaid"] = True
        if "endStorageDate" in transfer:
            transfer["tracked"]["endStorageDate"] = transfer["endStorageDate"]
        if "card" in transfer:
            transfer["account"].setdefault("cards", []).append(transfer["card"])
        if "order" in transfer:
            transfer["order"]["paidWith"] = "payment page"
        return 302, "http://%s/pay/%s/approve" % (host, approve_id)
    if one(params, "cancel", False):
        return 302, "http://%s/pay/%s/cancel" % (host, approve_id)
    amount = transfer["amount"] if "amount" in transfer else transfer["body"]["amount"] + commission(transfer["body"]["amount"])
    return 200, "<form><p>%d.%02d</p><button name=pay value=1>Pay</button></form>" % divmod(amount, 100)


def delivery_payment(barcode, pay_id, delivery, host):
    """A door delivery's payment order: its page (/pay/<id>, the delivery's cost) that only the payer's own ?pay=1 pays."""
    STATE["pickers"][pay_id] = {"rpoId": barcode, "delivery": delivery, "paid": False, "amount": delivery["cost"] * 100}
    page = "http://%s/pay/%s" % (host, pay_id)
    return {"barcode": barcode, "id": pay_id, "paymentUrl": page, "successUrl": page + "/approve",
            "failedUrl": page + "/decline", "canceledUrl": page + "/cancel"}


def pep_page(path, params, host):
    """The state service's page that confirms a simple electronic signature (PEP), a plain stand-in: the user's
    own `confirm` makes his signature active and redirects to the success link, `refuse` to the fail link."""
    pep_id = path.split("/")[0]
    user = STATE["peps"].get(pep_id)
    if user is None:
        return 404, None
    if one(params, "confirm", False):
        user["pepStatus"] = "ACTIVE"
        return 302, "http://%s/pep/%s/success" % (host, pep_id)
    if one(params, "refuse", False):
        return 302, "http://%s/pep/%s/fail" % (host, pep_id)
    return 200, "<form><p>%s</p><button name=confirm value=1>Confirm</button></form>" % (user.get("email") or user.get("phone"))


def esia_page(path, params):
    """The state service's sign-in page that links its account for EZP, a plain stand-in: the user's own `login`
    redirects to the app's success link with a token (which auth.esia.check and connect take), `deny` to the denied
    link. Answers the redirect's location, None for the page itself, "" for an unknown link."""
    link = STATE.get("esia", {}).get(path.split("/")[0])
    if link is None or "/" in path:
        return "" if link is None else None
    if one(params, "login", False):
        link["token"] = new_token()
        return "%s/success?token=%s" % (link["page"], link["token"])
    return "%s/denied" % link["page"] if one(params, "deny", False) else None


def letter_page(path, params):
    """An EZP letter's payment page, a plain stand-in of the gateway: it shows the letter's price; the payer's own
    `pay` pays it (the letter is then sent, with its barcode) and redirects to the approve link, `cancel` to cancel."""
    letters = STATE.get("letters", {})
    letter = letters.get(path.split("/")[0])
    if letter is None:
        return 404, ""
    page = "http://%s/letters/%s" % (letter["host"], letter["letterId"])
    if one(params, "pay", False) and letter["state"] == "WAITING_PAYMENT":
        letter.update(state="SENT", barcode="%014d" % (80000000000000 + sum(l["state"] == "SENT" for l in letters.values())))
        return 302, page + "/approve"
    if one(params, "cancel", False):
        return 302, page + "/cancel"
    return 200, "<form><p>%.2f</p><button name=pay value=1>Pay</button></form>" % letter["price"]


def opay_payment_page(params):
    """The payments module's payment page, a plain stand-in of the gateway: it shows the charge and its sum with
    the commission; the payer's own `pay` pays it and redirects to the app's approve link, `cancel` to its cancel link."""
    reference = one(params, "reference", False)
    transfer = next((t for t in STATE.get("opay", {}).values() if reference and t["reference"] == reference), None)
    if transfer is None:
        return 404, None
    charge = transfer["charge"]
    total = charge["amountToPay"] + opay_commission(charge["amountToPay"])
    if one(params, "pay", False):
        transfer.update(paid=True, total=round(total, 2), paidAt=datetime.now().strftime("%Y-%m-%dT%H:%M:%S"))
        return 302, transfer["redirects"]["redirectApprove"]
    if one(params, "cancel", False):
        return 302, transfer["redirects"]["redirectCancel"]
    return 200, "<form><p>%s</p><p>%s</p><p>%.2f</p><button name=pay value=1>Pay</button></form>" % (
        charge["purpose"], charge["supplierBillID"], total)


def opay_commission(amount):
    rule = DATA["payments"]["commission"]
    return max(rule["minimum"], round(amount * rule["percent"] / 100, 2))


def charge_today(charge):
    """A charge as the payer sees it today: within discountDays of its bill the discount applies."""
    answer = {k: v for k, v in charge.items() if k not in ("documents", "discountPercent", "discountDays")}
    bill = datetime.strptime(charge["billDate"][:10], "%Y-%m-%d")
    expiry = datetime.fromordinal(bill.toordinal() + charge.get("discountDays", 0))
    if charge.get("discountPercent") and datetime.now() <= expiry:
        answer["discount"] = round(charge["totalAmount"] * charge["discountPercent"] / 100, 2)
        answer["discountExpiry"] = expiry.strftime("%Y-%m-%dT23:59:59")
        answer["amountToPay"] = round(charge["totalAmount"] - answer["discount"], 2)
    else:
        answer["amountToPay"] = charge["totalAmount"]
    return answer


def handle(method, params, body, headers):
    if method == "auth.signin":
        device = {k: one(params, k) for k in ("deviceId", "deviceToken")}
        return {"accessToken": issue_access_token(device)}
    if method == "auth.signin/prepare":
        return {"nonce": new_nonce("PLATFORM_ATTESTATION_NEEDED", body["deviceId"], body["deviceToken"])}
    if method in ("auth.signin/push", "attest/push"):
        given = STATE["nonces"].get((body.get("nonce") or {}).get("nonceBase64"))
        if given is None:
            raise ApiError(400, 3301, "nonce is unknown")
        nonce = new_nonce("PUSH_NEEDED", given["deviceId"], body.get("deviceToken", given["deviceToken"]))
        code = "%06d" % secrets.randbelow(10 ** 6)
        STATE["nonces"][nonce["nonceBase64"]]["pushCode"] = code
        send("push", body["pushToken"], code, given["deviceId"], nonce=nonce["nonceBase64"])
        return nonce
    if method in ("auth.signin/complete", "attest/device"):
        given = STATE["nonces"].pop((body.get("nonce") or {}).get("nonceBase64"), None)
        if given is None or given["deviceToken"] != body["deviceToken"]:
            raise ApiError(400, 3301, "nonce is unknown or was given to another device")
        if given["pushCode"] is not None and given["pushCode"] != body.get("attestationStatement"):
            raise ApiError(400, 3302, "push code does not match")
        if method == "attest/device":
            return None
        return {"accessToken": issue_access_token({"deviceId": body["deviceId"], "deviceToken": body["deviceToken"],
                                                   "deviceModel": body.get("deviceModel"), "os": body.get("os")})}
    if method == "user.agreement":
        return DATA["userAgreement"]
    if method == "application.settings":
        return DATA["settings"]
    if method == "adv.getImage":
        return advert(one(params, "previouslyShown", False))
    if method.startswith("adv.image/"):
        found = [a for a in DATA["adverts"] if a["imageId"] == method[10:]]
        if not found:
            raise ApiError(404, 1002, "no such advert image")
        return png(found[0]["color"])
    if method == "get.blocks":
        return {"blocks": DATA.get("blocks", {}), "dynamicBlocks": DATA.get("dynamicBlocks", [])}
    if method == "stories":
        now = datetime.now().strftime("%Y-%m-%dT%H:%M:%S")
        started = [s for s in DATA.get("stories", []) if s["startDate"] <= now]
        return {"stories": sorted(started, key=lambda s: s["startDate"], reverse=True)}
    if re.match(r"^stories/\d+/(view|\d+/click)$", method):
        path = method.split("/")
        story = next((s for s in DATA.get("stories", []) if str(s["id"]) == path[1]), None)
        if story is None or len(path) == 4 and all(str(p["id"]) != path[2] for p in story["pages"]):
            raise ApiError(404, 2301, "no such story or page")
        account(headers).setdefault("storyViews" if path[-1] == "view" else "storyClicks", []).append(path[1:-1])
        return None
    if method == "auth.pochta.id.login/start":
        session = new_token()
        STATE["sessions"][session] = True
        return {"sessionId": session, "options": {"clientId": "app-server"}}
    if method == "auth.jwt.issue":
        session = new_token()
        STATE["sessions"][session] = True
        claims = {"client_id": "app-server", "code_challenge": one(params, "code_challenge"),
                  "redirect_uri": one(params, "redirect_uri"), "jti": session}
        token = "%s.%s." % (b64url(b'{"alg":"none"}'), b64url(json.dumps(claims).encode()))
        STATE["requests"][token] = claims
        return {"token": token, "deviceId": session, "options": {"clientId": "app-server"}}

    if method == "api/offline/login":
        visitor = json.loads(one(params, "visitor", False) or "null") or {}
        known = STATE["visitors"].get(visitor.get("id"))
        if known is None:
            known = {"id": new_token(), "fields": {"name": "Visitor"}}
            STATE["visitors"][known["id"]] = known
        session_id = one(params, "visit-session-id", False) or new_token()
        page_id = new_token()
        STATE["pages"][page_id] = known["id"]
        return {"fullUpdate": {"visitSessionId": session_id, "pageId": page_id, "visitor": known,
                               "state": "offline-message", "onlineStatus": "offline"}}
    if method == "api/offline/message":
        visitor_id = STATE["pages"].get(one(params, "page-id", False))
        if visitor_id is None:
            return {"error": "reinit-required"}
        chat_id = one(params, "chat-id", False)
        if chat_id:
            chat = STATE["chats"].get(chat_id)
            if chat is None or chat["_visitor"] != visitor_id:
                return {"error": "chat-not-found"}
            return {"data": chat_message(chat, "visitor", one(params, "text"), one(params, "client-side-id", False))}
        chat = {"id": new_token(), "clientSideId": one(params, "local-chat-id", False),
                "subject": one(params, "subject", False), "readByVisitor": True, "unreadByVisitorSinceTs": 0,
                "state": "offline", "messages": [], "_visitor": visitor_id, "_ts": 0, "_created": time.time()}
        STATE["chats"][chat["id"]] = chat
        chat_message(chat, "visitor", one(params, "text"), one(params, "client-side-id", False), chat["subject"])
        return {"data": public(chat)}
    if method == "api/offline/history":
        visitor_id, since = one(params, "visitor-id"), float(one(params, "since", False) or 0)
        chats = [c for c in STATE["chats"].values() if c["_visitor"] == visitor_id and c["_ts"] > since]
        messages = [m for c in chats for m in c["messages"] if m["ts"] > since]
        last = max([c["_ts"] for c in chats] + [since])
        return {"lastChangeTs": repr(last), "chats": [public(c) for c in chats if c["_created"] > since],
                "messages": messages}
    if method == "api/operator/message":
        chat = STATE["chats"].get(one(params, "chat-id"))
        if chat is None:
            raise ApiError(404, 1002, "chat is unknown")
        chat["readByVisitor"] = False
        return chat_message(chat, "operator", one(params, "text"))

    if method == "cards.saved.list":
        return {"cards": account(headers).get("cards", [])}
    if method == "cards.saved.delete":
        cards = account(headers).get("cards", [])
        card = next((c for c in cards if c["cardUid"] == one(params, "cardUid")), None)
        if card is None:
            raise ApiError(404, 1002, "no such card is bound")
        cards.remove(card)
        return None
    if method == "cards.binding.start":
        order_id, page = new_token(), "http://%s/pay/" % headers.get("Host")
        STATE["bindings"][order_id] = {"approveId": order_id, "amount": 100, "paid": False, "account": account(headers),
                                       "card": {"cardUid": order_id, "maskedPan": "2200 00** **** %04d" % (len(STATE["bindings"]) + 1),
                                                "brandName": "MIR"},
                                       "callbackUrls": {"canceledUrl": page + order_id + "/cancel",
                                                        "failedUrl": page + order_id + "/decline",
                                                        "successUrl": page + order_id + "/approve"}}
        return {"orderId": order_id, "paymentUrl": page + order_id, "callbackUrls": STATE["bindings"][order_id]["callbackUrls"]}
    if method == "cards.binding.state":
        binding = STATE["bindings"].get(one(params, "orderId"))
        if binding is None:
            raise ApiError(404, 1002, "binding order is unknown")
        return {"status": "Payed" if binding["paid"] else "NeedPayment", "callbackUrls": binding["callbackUrls"],
                "paymentUrl": "http://%s/pay/%s" % (headers.get("Host"), binding["approveId"])}
    if method.startswith("plugins/opay/"):
        return payments(method[len("plugins/opay/"):], body, params, headers)
    if method.startswith("plugins/pdgl/"):
        return transfers(method[len("plugins/pdgl/"):], body, headers)

    if method in ("blanks.generate.document", "blanks.get.f22o", "tariff.blank"):
        return blank_pdf(method, params)
    if method == "claim.create":
        # the claims site's filing (where the app sends its user to file a claim), for the user signed in there
        claim = {"uuId": new_token(), "id": None, "login": body["login"], "claimType": body["claimType"],
                 "claimDescription": body.get("claimDescription"), "barcode": body.get("barcode"), "status": "NEW",
                 "createDate": datetime.now().strftime("%Y-%m-%dT%H:%M:%S"), "answerDate": None,
                 "attachments": [{"filename": a["filename"], "payload": a["payload"]} for a in body.get("attachments", [])]}
        STATE.setdefault("claims", []).append(claim)
        return {"uuId": claim["uuId"]}

    user = account(headers)
    if method == "user.device.update":
        user["device"].update({k: v[0] for k, v in params.items()})
        return None
    if method == "notifications.push.enable":
        user["device"].update(pushToken=one(params, "pushToken"), provider=one(params, "provider", False))
        return None
    if method == "notifications.push.change.events":
        user["device"]["pushSubscriptionEvents"] = one(params, "pushSubscriptionEvents")
        return push_status(user["device"])
    if method == "notifications.push.status":
        return push_status(user["device"])
    if method == "notifications":
        return notification_history(user, params)
    if method in ("track.item.create", "track.item.update"):
        barcode = one(params, "rpoId").strip().upper()
        tracked = user["items"].get(barcode)
        if method == "track.item.update" and tracked is None:
            raise ApiError(404, 1301, "item %s is not tracked" % barcode)
        if tracked is None:
            tracked = user["items"][barcode] = {"createDate": datetime.now().strftime("%Y-%m-%dT%H:%M:%S")}
        tracked["itemName"] = one(params, "itemName", False)
        return tracked_item(barcode, tracked, False)
    if method == "track.items.delete":
        for barcode in params.get("rpoId[]", []):
            user["items"].pop(barcode.strip().upper(), None)
        return {}
    if method == "consolidated.items.moveToArchive":
        result = {}
        for barcode in params.get("barcodes[]", []):
            tracked = user["items"].get(barcode.strip().upper())
            if tracked is not None:
                tracked["archived"] = datetime.now().strftime("%Y-%m-%dT%H:%M:%S")
                result[barcode] = {"statusGroup": "ARCHIVED", "sortOrderWeight": "-1"}
        return {"result": result}
    if method == "track.items.ex.get":
        items = [tracked_item(b, t, False) for b, t in user["items"].items()]
        codes = {i["lastHistoryItem"]["operationOfficeIndex"] for i in items if i["lastHistoryItem"]}
        return {"items": items, "offices": [o for o in DATA["offices"] if o["postalCode"] in codes],
                "unreadEzp": False}
    if method == "track.item.get":
        barcode = one(params, "rpoId").strip().upper()
        return tracked_item(barcode, user["items"].get(barcode), True)
    if method == "track.group.ex.get":
        # the items that data.json groups under complexCode (their groupInfo's), else the one item of that number
        code = one(params, "complexCode").strip().upper()
        parts = [b for b, i in DATA["items"].items() if (i.get("groupInfo") or {}).get("complexCode") == code] or [code]
        items = [tracked_item(b, user["items"].get(b), False) for b in parts]
        return {"groupItems": items, "groupInfo": items[0].get("groupInfo"), "blankF22": any(i.get("blankF22") for i in items)}
    if method == "track.item.e22":
        barcode = one(params, "rpoId").strip().upper()
        known, steps = DATA["items"].get(barcode, {}), history(barcode)
        if known.get("e22State") != "READY" or not steps:
            raise ApiError(404, 1002, "the item has no E22 notice")
        values = [("Почтовый идентификатор", barcode), ("Отправитель", known.get("sender")),
                  ("Получатель", known.get("recipient")), ("Вид отправления", known.get("mailTypeName")),
                  ("Вес, г", str(known.get("weight"))), ("Место вручения", steps[-1]["operationAddress"])]
        return {"rpoId": barcode, "fields": [{"fieldName": n, "fieldValue": v} for n, v in values if v]}
    if method.startswith("shelf.life."):
        return shelf_life(method, params, user, headers.get("Host"))
    if method == "consolidated.items.restoreFromArchive":
        result = {}
        for barcode in params.get("barcodes[]", []):
            tracked = user["items"].get(barcode.strip().upper())
            if tracked is not None and tracked.pop("archived", None):
                result[barcode] = {"statusGroup": status_group(history(barcode.strip().upper())), "sortOrderWeight": "0"}
        return {"result": result}
    if method == "poll.select":
        # the first poll addressed to the caller's signed-in login that he hasn't answered
        login, answered = user["user"].get("email") or user["user"].get("phone"), user.setdefault("polls", {})
        poll = next((p for p in DATA.get("polls", []) if login in p["logins"] and p["id"] not in answered), None)
        return {"hasPoll": poll is not None, "poll": poll and {k: v for k, v in poll.items() if k != "logins"}}
    if method == "poll.vote":
        poll = next((p for p in DATA.get("polls", []) if p["id"] == one(params, "id")), None)
        if poll is None:
            raise ApiError(404, 1406, "no such poll")
        rate = one(params, "rate", False)
        if rate and not poll["minRate"] <= int(rate) <= poll["maxRate"]:
            raise ApiError(400, 1407, "the rate is out of the poll's range")
        user.setdefault("polls", {})[poll["id"]] = rate
        STATE.setdefault("feedback", []).append({"poll": poll["id"], "rate": rate, "comment": one(params, "comment", False)})
        return None
    if method == "offices.available.filters":
        # one group: the services that the offices offer (offices.find.nearby narrows by them, filters[])
        services = {s["code"]: s["name"] for o in DATA["offices"] for s in o.get("popularServices", [])}
        return [{"filterGroupId": "services", "title": "Услуги", "showTitle": False,
                 "filters": [{"filterId": c, "title": n} for c, n in services.items()]}]
    if method == "track.items.available.filters":
        return DATA.get("itemFilters", [])
    if method == "offices.find.withSuggestions":
        # the offices whose address or index holds every word typed, with the text to show for each
        text = one(params, "address")
        found = [o for o in DATA["offices"] if o["postalCode"] == text.strip()] or find_addresses(text)
        return [{"postalCode": o["postalCode"], "addressSource": o["addressSource"], "typeId": o["typeId"]}
                for o in found[:int(one(params, "top", False) or len(found))]]
    if method == "office.services.get":
        office = find_office(one(params, "postalCode"))
        if office is None:
            raise ApiError(404, 1401, "no office has this postal code")
        group = one(params, "serviceGroupId", False)
        return [s for s in office.get("popularServices", []) if not group or str(s["groupId"]) == group]
    if method == "offices.booking.cancel":
        booking = next((b for b in user.get("bookings", []) if b["bookingId"] == one(params, "bookingId")
                        and b["postalCode"] == one(params, "postalCode")), None)
        if booking is None:
            raise ApiError(404, 1703, "the caller has no such booking")
        user["bookings"].remove(booking)
        return None
    if method == "feedback.rating":
        # an item's rating of the kind that its commonRating asks (OPS, POSTMAN, HYPER_PARTNER; COURIER has its own call)
        rate = DATA["items"].get(one(params, "rpoId"), {}).get("commonRating")
        if rate is None or rate["ratingType"] != one(params, "ratingType") or rate["questionsWithTypes"]["questionsId"] != one(params, "questionId"):
            raise ApiError(404, 1403, "no such rating is asked for this item")
        STATE.setdefault("feedback", []).append({"rpoId": one(params, "rpoId"), "ratingType": rate["ratingType"],
                                                 "postalCode": one(params, "postalCode"), "answers": json.loads(one(params, "feedbackResponse"))})
        return None
    if method == "feedback.delivery.rating":
        rating = int(one(params, "rating"))
        if one(params, "rpoId") not in user["items"] or not 1 <= rating <= 5:
            raise ApiError(400, 1408, "a tracked item and a rating from 1 to 5 are wanted")
        STATE.setdefault("feedback", []).append({"rpoId": one(params, "rpoId"), "deliveryRating": rating,
                                                 "complaints": params.get("complaints[]", [])})
        return {}
    if method == "tb.info":
        return {"message": DATA.get("techbreak")}
    if method == "declaration":
        # GET: the item's declaration fields to clarify (data.json's declaration), with what the caller gave
        barcode = one(params, "barcode").strip().upper()
        asked = DATA["items"].get(barcode, {}).get("declaration")
        if asked is None:
            raise ApiError(404, 1903, "the item's declaration needs no clarification")
        given = user.get("declarations", {}).get(barcode, {})
        return {"fields": [dict(f, value=given.get(f["type"], f.get("value"))) for f in asked]}
    if method.startswith("declaration/"):
        barcode = method[len("declaration/"):].strip().upper()
        if DATA["items"].get(barcode, {}).get("declaration") is None:
            raise ApiError(404, 1903, "the item's declaration needs no clarification")
        user.setdefault("declarations", {})[barcode] = {k: v for k, v in body.items() if v is not None}
        return None
    if method == "track.item.euv":
        # an item's electronic notice, a plain PNG (of the item's euv colour) where data.json gives it one
        colour = DATA["items"].get(one(params, "rpoId").strip().upper(), {}).get("euv")
        if colour is None:
            raise ApiError(404, 1002, "the item has no electronic notice")
        return png(colour)
    if method == "notifications/count":
        # the notifications come since the caller last opened the history's first page
        seen = user.get("notificationsRead", "2000-01-01T00:00:00")
        return {"count": sum(1 for n in notification_history(dict(user), {"size": ["1000"]})["notifications"] if n["time"] > seen)}
    if method == "notifications.push.ack":
        user.setdefault("pushAcks", []).append({k: one(params, k, False) for k in ("uid", "type", "mode", "broadcastid")})
        return {}
    if method == "blanks.autofill":
        # the signed-in user's name and address for the blank's form (f22, f22o)
        info = user["user"]
        if not info.get("isRegistered"):
            return []
        name = " ".join(info.get(k) or "" for k in ("lastName", "firstName", "middleName")).split()
        fields = [("name", " ".join(name)), ("address", info.get("address"))]
        return [{"fields": [{"identifier": k, "value": v} for k, v in fields if v]}]
    if method in ("adv.get.banners", "sumk/banners", "sumk/stories"):
        # the ad service's banners and stories: a plain stand-in, none to show
        return {"stories" if method == "sumk/stories" else "banners": []}
    if method in ("adv.banner.view", "adv.banner.click.ex", "sumk/banner/view", "sumk/banner/click", "sumk/story/view", "sumk/story/click"):
        STATE.setdefault("adEvents", []).append(dict(body or {k: v[0] for k, v in params.items()}, event=method))
        return None
    if method == "offices.find.nearby":
        return nearby(params)
    if method == "offices.pickup.nearby":
        return nearby(params)
    if method == "offices.find.byCode":
        office = find_office(one(params, "postalCode"))
        if office is None:
            raise ApiError(404, 1401, "no office has this postal code")
        return {"office": office}
    if method == "feedback.office.rating.ex":
        office = find_office(one(params, "postalCode"))
        if office is None:
            raise ApiError(404, 1401, "no office has this postal code")
        names = ("convenienceRating", "tidinessRating", "friendlinessRating", "competenceRating")
        ratings = {k: int(one(params, k)) for k in names if (one(params, k, False) or "").isdigit()}
        if not ratings or any(not 1 <= r <= 5 for r in ratings.values()):
            raise ApiError(400, 1402, "a rating from 1 to 5 is wanted")
        STATE.setdefault("feedback", []).append(dict(ratings, postalCode=office["postalCode"],
                                                     visitPurposes=params.get("visitPurpose[]", []),
                                                     comment=one(params, "comment", False)))
        return {}
    if method == "feedback.office.mistake":
        office = find_office(one(params, "postalCode"))
        if office is None:
            raise ApiError(404, 1401, "no office has this postal code")
        mistakes = params.get("dataMistake[]", [])
        if not mistakes or set(mistakes) - {"POSTAL_CODE", "ADDRESS", "LOCATION", "WORKTIME", "PHONES", "SERVICES"}:
            raise ApiError(400, 1404, "a known data mistake is wanted")
        STATE.setdefault("feedback", []).append({"postalCode": office["postalCode"], "dataMistakes": mistakes,
                                                 "comment": one(params, "comment", False)})
        return {}
    if method == "feedback.courier.rating":
        rate = DATA["items"].get(one(params, "rpoId"), {}).get("commonRating")
        if rate is None or rate["ratingType"] != "COURIER" or rate["questionsWithTypes"]["questionsId"] != one(params, "questionId"):
            raise ApiError(404, 1403, "no courier rating is asked for this item")
        STATE.setdefault("feedback", []).append({"rpoId": one(params, "rpoId"), "postalCode": one(params, "postalCode"),
                                                 "answers": json.loads(one(params, "feedbackResponse"))})
        return None
    if method == "chat.send.score":
        # a support chat's rating (the stars that the chat-rate push asks for), whole stars 1-5
        score = int(one(params, "score"))
        if not 1 <= score <= 5:
            raise ApiError(400, 1405, "a score from 1 to 5 is wanted")
        STATE.setdefault("feedback", []).append({"chatScore": score, "uid": one(params, "uid")})
        return {"id": one(params, "uid")}
    if method == "chat.web.init":
        # the web chat's session for the caller (the chat page itself is the postal portal's, not served here)
        chat = user.setdefault("webChat", {"uuid": new_token()})
        return {"uuid": chat["uuid"], "hash": hashlib.sha256((chat["uuid"] + headers.get("MobileApiAccessToken")).encode()).hexdigest(),
                "authorised": bool(user["user"].get("isRegistered"))}
    if method == "offices.booking.services":
        return {"maxServicesForSlot": 1, "maxSlotDuration": 60, "services": DATA.get("bookingServices", [])}
    if method == "offices.booking.booked":
        return {"canBookMore": not user.get("bookings"), "bookings": user.get("bookings", [])}
    if method in ("offices.booking.slots.withService", "offices.booking.book.withService"):
        office = find_office(one(params, "postalCode"))
        service = next((v for v in DATA.get("bookingServices", []) if str(v["serviceId"]) == one(params, "serviceId")), None)
        if office is None or not office.get("bookingAvailable") or service is None:
            raise ApiError(404, 1701, "the office books no visits for this service")
        taken = {b["slot"]["slotId"] for t in STATE["tokens"].values() for b in t.get("bookings", [])}
        slots = [v for v in visit_slots(office, service, datetime.now()) if v["slotId"] not in taken]
        if method == "offices.booking.slots.withService":
            return {"slots": slots}
        slot = next((v for v in slots if v["slotId"] == one(params, "slotId")), None)
        if slot is None:
            raise ApiError(400, 1702, "the slot is taken or unknown")
        booking = {"postalCode": office["postalCode"], "slot": slot, "bookingId": new_token(),
                   "createdTime": datetime.now().strftime("%Y-%m-%dT%H:%M:%S"), "window": 1,
                   "reservationCode": "%04d" % (len(taken) + 1), "viaElectronicQueue": False,
                   "serviceParameters": [{"serviceId": service["serviceId"], "displayName": service["displayName"], "itemsCount": int(one(params, "itemsCount", False) or 1)}]}
        user["bookings"] = [booking]
        return booking
    if method in ("claim.list", "claim.detail"):
        login = user["user"].get("email") or user["user"].get("phone")
        own = [c for c in STATE.get("claims", []) if login and c["login"] == login]
        if method == "claim.list":
            return {"claims": [{k: c[k] for k in ("uuId", "id", "createDate", "answerDate", "status", "claimType", "barcode")}
                               for c in own]}
        claim = next((c for c in own if c["uuId"] == one(params, "uuId")), None)
        if claim is None:
            raise ApiError(404, 1601, "the user has no such claim")
        with_payload = one(params, "payload", False) != "false"
        return dict({k: v for k, v in claim.items() if k != "login"}, deadlineDate=None, answerOutComingId=None,
                    attachments=[dict(a, payload=a["payload"] if with_payload else None) for a in claim["attachments"]])
    if method == "auth.info.get":
        return user_info(user["user"])
    if method == "auth.info.change":
        info = user["user"]
        for name in ("firstName", "middleName", "lastName", "email", "address"):
            if name in params:
                info[name] = params[name][0]
        if "emailSubscriptionEvent" in params:
            info["emailSubscriptionEvents"] = params["emailSubscriptionEvent"][0]
        info.pop("phoneConfirmationId", None)
        info.pop("smsCodeLength", None)
        phone = one(params, "phone", False)
        if phone and phone != info.get("phone"):
            confirm_id, code = new_token(), sms_code()
            STATE["confirms"][confirm_id] = {"user": info, "phone": phone, "code": code}
            send("sms", phone, code, user["device"]["deviceId"])
            info.update(phoneConfirmationId=confirm_id, smsCodeLength=len(code))
        return user_info(info)
    if method == "auth.phone.confirm":
        pending = STATE["confirms"].get(one(params, "confirmId"))
        if pending is None or pending["user"] is not user["user"] or pending["phone"] != one(params, "phone"):
            raise ApiError(400, 1101, "no code was sent for this phone")
        if pending["code"] != one(params, "code"):
            raise ApiError(400, 1102, "the code is wrong")
        del STATE["confirms"][one(params, "confirmId")]
        user["user"].update(phone=pending["phone"], isRegistered=True)
        return None
    if method == "auth.info.updateAutoAddState":
        info = user["user"]
        for name, key in (("withOrderName", "autoAddWithOrderName"), ("byFioAndAddress", "autoAddByFioAndAddress")):
            if one(params, name, False) in ("true", "false"):
                info[key] = "ENABLED" if one(params, name) == "true" else "DISABLED"
        return {"withOrderName": info.get("autoAddWithOrderName") == "ENABLED",
                "byFioAndAddress": info.get("autoAddByFioAndAddress") == "ENABLED"}
    if method.startswith("auth/device/") and method != "auth/device/qr.identity.disable":
        return dskpp(method, body, user["user"])
    if method == "auth.pochta.id.signout":
        user["user"] = {"isRegistered": False}
        return None
    if method == "auth.pep.get.activation.link":
        signed_in(user)
        pep_id, page = new_token(), "http://%s/pep/" % headers.get("Host")
        STATE["peps"][pep_id] = user["user"]
        return {"activationLinkUrl": page + pep_id, "successCallbackUrl": page + pep_id + "/success",
                "failCallbackUrl": page + pep_id + "/fail", "retryCallbackUrl": page + pep_id + "/retry"}
    if method == "epoa.webview.url":
        page = "http://%s/epoa/" % headers.get("Host")
        return {"epoa%sUrl" % k: page + k.lower() for k in ("Enable", "Rules", "Start", "Manage")}
    if method == "epoa.list":
        return {"epoa": [{"agentFio": name} for name in user["user"].get("trustedPersons", [])]}
    if method == "epoa.consent.get":
        return {"consent": user["user"].get("epoaConsent", False)}
    if method == "calendar.events":
        signed_in(user)
        kind, size, viewed = one(params, "eventType", False), int(one(params, "size")), user.setdefault("viewedEvents", [])
        events = sorted((e for e in DATA.get("calendarEvents", []) if kind in (None, e["calendarEventType"])),
                        key=lambda e: e["creationDate"], reverse=True)[int(one(params, "page")) * size:][:size]
        return {"items": [dict(e, viewed=e["eventId"] in viewed) for e in events]}
    if method == "calendar.events/viewed":
        user.setdefault("viewedEvents", []).extend(int(i) for i in params.get("ids", []))
        return None
    if method in ("auth.esia.get.link", "auth.esia.check", "auth.esia.connect") or method.startswith(("auth.ezp.", "ezp.")):
        return ezp(method, params, user, headers.get("Host"))
    if method == "auth.esia.disconnect":
        # the state service's account unlinked: its EZP settings go with it
        signed_in(user)
        user["user"].pop("ezpSettings", None)
        user["user"]["linkedEsia"] = False
        return user_info(user["user"])
    if method == "auth.e22.activate":
        # electronic E22 notices, for a user whose electronic signature is active
        signed_in(user)
        if user["user"].get("pepStatus") != "ACTIVE":
            raise ApiError(400, 2803, "the user's electronic signature is not active")
        user["user"]["e22Status"] = "ACTIVE"
        return {}
    if method == "auth.info.agreement":
        # the user's agreement to advertising mailings, given or withdrawn
        signed_in(user)
        agreed = one(params, "mailingAgreement") == "true"
        user["user"]["mailingAgreement"] = {"status": "ACTIVE" if agreed else "NONE", "canBeChanged": True,
                                            "activationTime": datetime.now().strftime("%Y-%m-%dT%H:%M:%S") if agreed else None}
        return {}
    if method == "auth.pochta.id.change.password":
        # the account's password (kept by the server, never shown): the old one must be given, and match once one is set
        signed_in(user)
        old, new = one(params, "oldPassword", False), one(params, "newPassword", False)
        if not old:
            raise ApiError(400, 1102, "the current password is wanted")
        if not new or user["user"].get("_password", old) != old:
            raise ApiError(400, 1108, "the password can't be changed")
        user["user"]["_password"] = new
        return {}
    if method == "auth.aouth2.startRegistration":
        # the QR identity's registration started from the app: as the background one, its code sent to the user by SMS
        registration = dskpp("auth/device/backgroundRegistration", body, user["user"])
        send("sms", registration["phoneNumber"], registration.pop("code"), user["device"]["deviceId"])
        return dict(registration, pathToMobileAuth="")
    if method in ("auth.bonus.enable", "auth.bonus.disable"):
        signed_in(user)
        user["user"]["bonusProgram"]["state"] = "MEMBER" if method == "auth.bonus.enable" else "DISABLED"
        return user_info(user["user"])
    if method == "c2cprof.levels":
        return {"c2cProfTariffs": c2c_tariffs()}
    if method in ("auth.bonus.profile.full", "auth.bonus.history"):
        program = user["user"].get("bonusProgram") or {}
        if program.get("state") not in ("MEMBER", "ZOMBIE"):
            raise ApiError(400, 3201, "the user is not in the bonus program")
        operations = user.setdefault("bonusOperations", [])
        if method == "auth.bonus.history":
            offset = int(one(params, "offset", False) or 0)
            return {"account": program["bonusBalance"], "offset": offset, "total": len(operations),
                    "history": operations[offset:offset + int(one(params, "limit", False) or 20)]}
        return bonus_profile(program, operations)
    if method == "auth.pochta.id.login/accept":
        if not one(params, "idToken") or one(params, "accessToken") not in STATE["signins"] \
                or one(params, "deviceId") not in STATE["sessions"]:
            raise ApiError(400, 1001, "tokens or session unknown")
        claims = STATE["signins"][one(params, "accessToken")]
        user["user"].update({k: claims[c] for k, c in (("email", "email"), ("phone", "phone_number")) if c in claims})
        user["user"].update(DATA.get("accounts", {}).get(claims["sub"], {}))
        user["user"]["isRegistered"] = True
        user["user"].setdefault("hid", new_token())
        user["user"].setdefault("bonusProgram", {"state": "DISABLED", "bonusBalance": 0, "loyalty": None, "burn": None})
        return user_info(user["user"])
    if method in ("address.suggest", "address.human.suggest"):
        text = one(params, "address")
        return {"inputAddress": text, "inputAsAddress": True,
                "outputAddressSuggestions": [suggested(o) for o in find_addresses(text)]
                + ([foreign_suggested(c, text) for c in find_countries(text)] if method == "address.human.suggest" else [])}
    if method == "address.validate":
        return validated(params)
    if method == "ems.gis.schedule.ex":
        return {"scheduleItemVOList": courier_slots(one(params, "index"), datetime.now()),
                "checkBoxPrintDocument": False}
    if method == "ems.gis.courier.request":
        slot = one(params, "scheduleIdentifier")
        index = one(params, "index")
        if slot not in [s["identifier"] for s in courier_slots(index, datetime.now())]:
            raise ApiError(400, 2200, "the pickup interval is no longer free")
        orders = user.setdefault("courierOrders", [])
        date, interval = slot.split("/")[1:]
        order = {"id": "%s-%d" % (index, len(orders) + 1), "status": "CREATED", "address": one(params, "address"),
                 "phone": one(params, "phone"), "clientSystemOrderNumber": "K%s%04d" % (index, len(orders) + 1),
                 "pickupInterval": {"date": date, "beginTime": interval.split("-")[0] + ":00", "endTime": interval.split("-")[1] + ":00"}}
        orders.append(order)
        return {"id": order["id"], "success": True}
    if method == "ems.gis.courier.orders":
        return {"orders": [o for o in user.get("courierOrders", []) if o["status"] != "CANCELLED"]}
    if method == "ems.gis.courier.cancel":
        order = next((o for o in user.get("courierOrders", []) if o["id"] == one(params, "id")), None)
        if order is None:
            raise ApiError(404, 2201, "no such courier order")
        order["status"] = "CANCELLED"
        return {"id": order["id"], "success": True}
    if method == "user.phone.askConfirmation":
        # a phone the user gives for a delivery: its SMS code goes to the outbox
        code = sms_code()
        user.setdefault("phoneCodes", {})[re.sub(r"\D", "", one(params, "phone"))] = code
        send("sms", one(params, "phone"), code, user["device"]["deviceId"])
        return {}
    if method == "user.phone.confirm":
        phone = re.sub(r"\D", "", one(params, "phone"))
        if user.get("phoneCodes", {}).get(phone) != one(params, "code"):
            raise ApiError(400, 1102, "the code is wrong")
        del user["phoneCodes"][phone]
        user.setdefault("confirmedPhones", []).append(phone)
        return {}
    if method == "delivery.request.courier":
        barcode = one(params, "rpoId").strip().upper()
        offer = next((d for d in DATA["items"].get(barcode, {}).get("deliveries", [])
                      if d["type"] == "COURIER" and d["currentState"] == "AVAILABLE"), None)
        if offer is None:
            raise ApiError(400, 1801, "the item has no door delivery by courier")
        phone = re.sub(r"\D", "", one(params, "phone"))
        if phone not in user.get("confirmedPhones", []) + [re.sub(r"\D", "", user["user"].get("phone") or "")]:
            raise ApiError(400, 1802, "the phone is not confirmed")
        tracked = user["items"].setdefault(barcode, {"createDate": datetime.now().strftime("%Y-%m-%dT%H:%M:%S")})
        tracked["currentDelivery"] = {"type": "COURIER", "cost": offer["cost"], "paymentState": None, "paymentType": "ONLINE",
                                      "date": (datetime.now() + timedelta(days=1)).strftime("%Y-%m-%d"), "time": None,
                                      "address": one(params, "address"), "phone": phone, "comment": one(params, "comment", False),
                                      "canCancelDelivery": True, "deliveryProcessing": False, "deliveryStatus": "CREATED",
                                      "canOpenHatch": False, "availablePaymentKinds": offer["availablePaymentKinds"]}
        return tracked_item(barcode, tracked, True)
    if method in ("delivery.picker.address.validate", "delivery.request.oms.picker"):
        # the courier collects the item at an address where an office serves (a suggested address's guid)
        barcode = one(params, "rpoId").strip().upper()
        offer = next((d for d in DATA["items"].get(barcode, {}).get("deliveries", [])
                      if d["type"] == (one(params, "deliveryType", False) or "OMS_PICKER") and d["currentState"] == "AVAILABLE"), None)
        served = find_office(one(params, "addressGuid")[len("addr-"):]) is not None
        if method == "delivery.picker.address.validate":
            return {"validForPicker": offer is not None and served, "price": offer and offer["cost"]}
        if offer is None or not served:
            raise ApiError(400, 1002, "NOT_AVAILABLE_WITH_ORDER_TYPE" if offer is None else "ADDRESS_OUT_OF_ZONE")
        pay_id = new_token()
        STATE["pickers"][pay_id] = {"rpoId": barcode, "address": one(params, "address"), "phone": one(params, "phone", False),
                                    "paid": False, "amount": offer["cost"] * 100}
        page = "http://%s/pay/%s" % (headers.get("Host"), pay_id)
        return {"payment": {"barcode": barcode, "paymentUrl": page, "successUrl": page + "/approve",
                            "failedUrl": page + "/decline", "canceledUrl": page + "/cancel"}}
    door = {"delivery.request.postman.ex": "POSTMAN", "delivery.request.oms.postman": "OMS_POSTMAN", "delivery.request.hyper": "HYPER",
            "delivery.request.hyper.partner": "HYPER_PARTNER", "delivery.request.rover": "ROVER"}.get(method)
    if door or method in ("delivery.postman.schedule", "delivery.rover.slots", "delivery.rover.address.validate",
                                          "delivery.hyper.partner.address.validate", "delivery.cancel", "delivery.rover.open.hatch",
                                          "delivery.oms.recreate.payment", "delivery.request.postman.ex.payment"):
        # a tracked item's door delivery of data.json's offers, other than the courier's (above)
        barcode = one(params, "rpoId").strip().upper()
        known, tracked = DATA["items"].get(barcode, {}), user["items"].get(barcode)
        office = find_office((known.get("history") or [{}])[-1].get("office"))
        offers = {d["type"]: d for d in known.get("deliveries", []) if d["currentState"] == "AVAILABLE"}
        current = (tracked or {}).get("currentDelivery")
        days = [datetime.now().date() + timedelta(days=n) for n in range(1, 8)]
        works = lambda day: office is not None and {6: office["worksOnSaturdays"], 7: office["worksOnSundays"]}.get(day.isoweekday(), True)
        slots = {"%s-%02d" % (days[0].strftime("%Y%m%d"), h): (h, days[0].isoformat()) for h in range(10, 18, 2)}
        address = one(params, "address", False) or one(params, "deliveryAddress", False)
        valid = address is not None and validated({"address": [address]})["validationStatus"] == "VALID_FOR_DELIVERY"
        if method == "delivery.postman.schedule":
            if not {"POSTMAN", "OMS_POSTMAN"} & set(offers):
                raise ApiError(400, 1801, "the item has no door delivery by postman")
            offer = offers.get("POSTMAN") or offers["OMS_POSTMAN"]
            return {"address": offer.get("address"), "schedule": [{"date": d.isoformat(), "work": works(d)} for d in days]}
        if method == "delivery.rover.slots":
            return {"slots": [{"slotId": s, "beginTime": "%sT%02d:00:00+03:00" % (d, h), "endTime": "%sT%02d:00:00+03:00" % (d, h + 2)}
                              for s, (h, d) in slots.items()] if "ROVER" in offers else []}
        if method == "delivery.rover.address.validate":
            entrance = one(params, "entrance", False)
            return {"deliveryPossible": "ROVER" in offers and valid, "entranceMatch": not entrance or entrance.isdigit(),
                    "point": valid and {"latitude": office["latitude"], "longitude": office["longitude"], "name": address, "entrance": entrance} or None}
        if method == "delivery.hyper.partner.address.validate":
            return {"validForHyperPartner": "HYPER_PARTNER" in offers and valid}
        if method == "delivery.rover.open.hatch":
            return {"success": current is not None and current["canOpenHatch"] and one(params, "code") == tracked.get("hatchCode")}
        if method == "delivery.cancel":
            if current is None or not current["canCancelDelivery"]:
                raise ApiError(400, 1803, "the item has no delivery to cancel")
            tracked["currentDelivery"] = None
            kind = {"OMS_POSTMAN": "POSTMAN", "ROVER": "HYPER"}.get(current["type"], current["type"])
            return dict(tracked_item(barcode, tracked, True), canceledDelivery={
                "deliveryType": "DELIVERY_" + kind, "title": "Доставка отменена", "opsPhone": next((p["phoneNumber"] for p in (office or {}).get("phones", [])), None),
                "description": "Отправление ждёт вас в отделении %s" % (office and office["postalCode"])})
        if door:
            offer = offers.get(door)
            if offer is None or tracked is None:
                raise ApiError(400, 1801, "the item has no door delivery of this kind")
            phone = re.sub(r"\D", "", one(params, "phone", False) or user["user"].get("phone") or "")
            if phone not in user.get("confirmedPhones", []) + [re.sub(r"\D", "", user["user"].get("phone") or "")]:
                raise ApiError(400, 1802, "the phone is not confirmed")
            date = one(params, "deliveryDate", False) or slots.get(one(params, "slotId", False), (0, None))[1]
            if "POSTMAN" in offer["type"] and (date not in [d.isoformat() for d in days] or not works(datetime.fromisoformat(date))):
                raise ApiError(400, 1804, "the postman does not deliver on this day")
            if offer["type"] == "ROVER" and date is None or offer["type"] in ("HYPER_PARTNER", "ROVER") and not valid:
                raise ApiError(400, 1805, "the delivery does not reach this address or time")
            online = one(params, "paymentType", False) != "CASH"
            if ("ONLINE" if online else "CASH") not in offer["availablePaymentTypes"]:
                raise ApiError(400, 1807, "the delivery is not paid this way")
            current = tracked["currentDelivery"] = {
                "type": offer["type"], "cost": offer["cost"], "paymentState": "NeedPayment" if online else None,
                "paymentType": "ONLINE" if online else "CASH", "date": date or days[0].isoformat(),
                "time": one(params, "slotId", False) and "%02d:00" % slots[one(params, "slotId")][0],
                "address": address or offer.get("address"), "phone": phone, "comment": one(params, "comment", False),
                "canCancelDelivery": True, "deliveryProcessing": False, "deliveryStatus": "CREATED", "canRecreatePayment": online,
                "canOpenHatch": offer["type"] == "ROVER", "availablePaymentKinds": offer.get("availablePaymentKinds")}
            if offer["type"] == "ROVER":  # the robot's hatch opens with the code sent to the recipient's phone
                tracked["hatchCode"] = sms_code()
                send("sms", phone, tracked["hatchCode"], user["device"]["deviceId"])
            if not online:
                return {"payment": None}
        elif current is None or current["paymentState"] != "NeedPayment":
            raise ApiError(400, 1806, "the item's delivery has nothing to pay")
        # the delivery's payment page (/pay/<id>): only the payer's own ?pay=1 pays it
        current["currentPaymentOrder"] = dict(delivery_payment(barcode, new_token(), current, headers.get("Host")),
                                              paymentKind=one(params, "paymentKind", False))
        return {"payment": current["currentPaymentOrder"]} if door else current["currentPaymentOrder"]
    if method in ("ems.booking.slots", "ems.booking.book", "ems.booking.comment", "create.picker.client"):
        # an EMS item at its courier unit (data.json's emsBooking AVAILABLE): a courier's visit booked in its free slots
        barcode = (one(params, "barcode", False) or body.get("barcode") or "").strip().upper()
        tracked = user["items"].get(barcode)
        booking = tracked is not None and tracked.setdefault("emsBooking", dict(DATA["items"].get(barcode, {}).get("emsBooking") or {}))
        if not booking or booking["availability"] != "AVAILABLE":
            raise ApiError(400, 1811, "the item's courier can't be booked")
        slots = {int(datetime.fromordinal(datetime.now().toordinal() + day).strftime("%Y%m%d") + begin[:2]):
                 {"date": datetime.fromordinal(datetime.now().toordinal() + day).strftime("%Y-%m-%d"), "timeFrom": begin + ":00", "timeTo": end + ":00"}
                 for day in (1, 2, 3) for begin, end in (("09:00", "13:00"), ("14:00", "18:00"))}
        if method == "ems.booking.slots":
            return {"slots": [{"slotId": s, "period": p} for s, p in slots.items()]}
        if method == "ems.booking.book":
            if int(one(params, "slotId")) not in slots:
                raise ApiError(400, 1812, "the slot is not free")
            booking.update(bookingStatus="BOOKED", bookedSlotId=int(one(params, "slotId")), bookedSlotPeriod=slots[int(one(params, "slotId"))])
        elif method == "ems.booking.comment":
            booking["bookedSlotContactDetails"] = dict(booking.get("bookedSlotContactDetails") or {}, **{
                k: body.get(w) for k, w in (("entrance", "entranceNumber"), ("intercom", "intercomNumber"), ("floor", "floorNumber"),
                                            ("comment", "comment"), ("recipientName", "contactName"), ("name", "contactName"),
                                            ("phone", "contactPhone"))})
        else:  # the item taken at an office instead (redirectPostalCode, else its own), the booking dropped
            booking.update(availability="UNAVAILABLE", bookingStatus="NONE", bookedSlotId=None, bookedSlotPeriod=None,
                           redirectPostalCode=body.get("redirectPostalCode"))
        return {}
    if method.startswith("consolidated.delivery.postman."):
        # the caller's items that one postman brings together: those with a postman's door delivery waiting at the same office
        at = lambda b: (DATA["items"].get(b, {}).get("history") or [{}])[-1].get("office")
        postman = lambda b: next((d for d in DATA["items"].get(b, {}).get("deliveries", [])
                                  if d["type"] == "POSTMAN" and d["currentState"] == "AVAILABLE"), None)
        asked = [b.strip().upper() for b in params.get("barcodes", params.get("rpoIdList", [one(params, "barcode", False) or ""]))]
        together = [b for b in user["items"] if postman(b) and at(b) == at(asked[0])]
        if method == "consolidated.delivery.postman.items":
            return {"items": [{"barcode": b, "title": user["items"][b].get("itemName") or DATA["items"][b]["title"],
                               "weight": DATA["items"][b]["weight"], "endStorageDate": DATA["items"][b].get("endStorageDate", "")[:10] or None}
                              for b in together]}
        if method == "consolidated.delivery.postman.items.shortinfo":
            return {"items": [{"barcode": b, "title": DATA["items"][b]["title"]} for b in user.get("consolidated", {}).get(one(params, "omsOrderId"), [])]}
        if not asked or any(b not in together for b in asked):
            raise ApiError(400, 1821, "the items can't be brought together")
        office = find_office(at(asked[0]))
        days = [datetime.now().date() + timedelta(days=n) for n in range(1, 8)]
        works = lambda day: {6: office["worksOnSaturdays"], 7: office["worksOnSundays"]}.get(day.isoweekday(), True)
        cost = max(postman(b)["cost"] for b in asked)  # one visit, the dearest item's price
        if method == "consolidated.delivery.postman.cost":
            return {"value": cost}
        if method == "consolidated.delivery.postman.schedule":
            return {"address": postman(asked[0]).get("address"), "schedule": [{"date": d.isoformat(), "work": works(d)} for d in days]}
        if one(params, "deliveryDate") not in [d.isoformat() for d in days if works(d)]:
            raise ApiError(400, 1804, "the postman does not deliver on this day")
        order_id, online = new_token(), one(params, "paymentType") != "CASH"
        user.setdefault("consolidated", {})[order_id] = asked
        for b in asked:
            user["items"][b]["currentDelivery"] = {
                "type": "POSTMAN", "cost": cost, "paymentState": "NeedPayment" if online else None, "omsOrderId": order_id,
                "paymentType": "ONLINE" if online else "CASH", "date": one(params, "deliveryDate"), "time": None,
                "address": postman(b).get("address"), "comment": one(params, "comment", False), "canCancelDelivery": True,
                "deliveryProcessing": False, "deliveryStatus": "CREATED", "canOpenHatch": False, "canRecreatePayment": online}
        if not online:
            return {"payment": None}
        return {"payment": delivery_payment(asked[0], order_id, user["items"][asked[0]]["currentDelivery"], headers.get("Host"))}
    if method == "delivery.user.agreement":
        # the terms of a door delivery of the type asked (data.json's deliveryAgreements), a page
        if one(params, "type") not in DATA["deliveryAgreements"]:
            raise ApiError(404, 1831, "no terms for this delivery type")
        return DATA["deliveryAgreements"][one(params, "type")]
    if method == "tariff.picker.info":
        # whether a courier collects each product type asked from the sender's office (data.json's office pickerProducts)
        office = known_office(one(params, "opsIndex"))
        return [{"productType": t, "pickerAvailable": t in office.get("pickerProducts", [])} for t in params.get("productTypes", [])]
    if method == "customs.payment.form":
        # the item's unpaid invoices, paid on the payment page below (/pay/<id>) by the payer's own ?pay=1 only
        barcode = one(params, "rpoId").strip().upper()
        tracked = user["items"].get(barcode)
        if tracked is None or DATA["items"].get(barcode, {}).get("customsPaymentStatus") != "NeedPayment" or tracked.get("customsPaid"):
            raise ApiError(400, 1901, "the item has no customs duties to pay")
        pay_id = new_token()
        STATE["customs"][pay_id] = {"tracked": tracked, "paid": False,
                                    "amount": sum(i["cost"] for i in DATA["items"][barcode]["invoices"]) * 100}
        page = "http://%s/pay/%s" % (headers.get("Host"), pay_id)
        return {"paymentForm": page, "successUrl": page + "/approve", "failedUrl": page + "/decline", "canceledUrl": page + "/cancel"}
    if method == "customs.payment.done":
        # the item's details, once the payer paid a form of customs.payment.form for it on the payment page
        barcode = one(params, "rpoId").strip().upper()
        tracked = user["items"].get(barcode)
        if tracked is None or not any(c["paid"] and c["tracked"] is tracked for c in STATE["customs"].values()):
            raise ApiError(400, 1902, "the item's customs duties are not paid")
        return tracked_item(barcode, tracked, True)
    if method == "tariff.find.all.services":
        return tariff_rows(known_office(one(params, "indexFrom")), known_office(one(params, "indexTo")), billed_mass(params))
    if method == "tariff.foreign.find.all.services":
        user["foreignFrom"] = one(params, "indexFrom")
        country = next((c for c in DATA.get("countries", []) if str(c["id"]) == one(params, "countryId")), None)
        if country is None:
            raise ApiError(400, 1502, "no country has this id")
        return tariff_rows(known_office(one(params, "indexFrom")), country, int(float(one(params, "mass"))))
    if method == "tariff.find.products.default.price.services":
        lat, lon = one(params, "latitudeFrom", False), one(params, "longitudeFrom", False)
        office = nearby({"latitude": [lat], "longitude": [lon]})[0] if lat and lon else DATA["offices"][0]
        return tariff_rows(office, office, 1000)
    if method in ("tariff.price.service", "tariff.order"):
        row = next((r for r in tariff_rows(known_office(one(params, "indexFrom")), known_office(one(params, "indexTo")),
                                           billed_mass(params)) if r["product"]["way"] == one(params, "way")), None)
        if row is None:
            raise ApiError(400, 1503, "the way takes no parcel of this mass")
        if method == "tariff.price.service":
            return [{"tariff": service["deliveryEstimation"], "service": name} for name, service in row["services"].items()]
        card = next((c for c in user.get("cards", []) if c["cardUid"] == one(params, "cardUid", False)), None)
        if one(params, "service") != "FORMLESS" and card is None:
            raise ApiError(400, 1504, "the order is paid with a bound card here; the gateway's order page is not served")
        order = {"barcode": "80%012dRU" % (len(STATE["orders"]) + 1), "way": row["product"]["way"],
                 "sum": row["services"]["PAYONLINE"]["deliveryEstimation"]["money"], "sender": one(params, "sender"),
                 "recipient": one(params, "recipient"), "recipientAddress": one(params, "recipientAddress"),
                 "recipientPhone": one(params, "recipientPhone", False), "paidWith": card and card["maskedPan"]}
        STATE["orders"].append(order)
        return {"barcode": order["barcode"], "oneclickStatus": "SUCCESS" if card else None}
    if method == "tariff.countries":
        return [{k: c[k] for k in ("id", "codeA2", "codeA3", "nameRus", "nameEng")} for c in DATA.get("countries", [])]
    if method == "tariff.foreign.info":
        # the sender's name in Latin letters (his own, signed in), the declaration's categories and currencies
        one(params, "address")
        name = " ".join(latin(user["user"].get(k) or "") for k in ("firstName", "lastName")).strip()
        return {"userNameEng": name, "sendingCategories": DATA["foreign"]["sendingCategories"],
                "currency": DATA["foreign"]["currencies"]}
    if method in ("tariff.foreign.price.service", "tariff.foreign.order"):
        # priced as tariff.foreign.find.all.services priced the caller's form (from the index he sent it from)
        country = next((c for c in DATA.get("countries", []) if str(c["id"]) == one(params, "countryId")), None)
        if country is None:
            raise ApiError(400, 1502, "no country has this id")
        row = next((r for r in tariff_rows(known_office(user.get("foreignFrom")), country, int(float(one(params, "mass"))))
                    if r["product"]["way"] == one(params, "way")), None)
        if row is None:
            raise ApiError(400, 1503, "the way takes no parcel of this mass")
        if method == "tariff.foreign.price.service":
            return [{"tariff": service["deliveryEstimation"], "service": name} for name, service in row["services"].items()]
        signed_in(user)
        enclosed = json.loads(one(params, "enclosedMpoList", False) or "null")
        if enclosed is None and "WITHOUT_DECLARATION" not in (one(params, "options", False) or "") \
                and one(params, "sendingCategory", False) != "documents":
            raise ApiError(400, 1505, "a parcel abroad goes with its customs declaration")
        order = {"barcode": "CP%09dRU" % (len(STATE["orders"]) + 1), "way": row["product"]["way"], "country": country["nameEng"],
                 "sum": row["services"]["PAYONLINE"]["deliveryEstimation"]["money"], "declaration": enclosed,
                 "category": one(params, "sendingCategory", False), "owner": user["user"]["hid"], "paidWith": None}
        order.update({k: one(params, k, k in ("recipient", "recipientAddress"))
                      for k in ("sender", "recipient", "recipientAddress", "recipientIndex", "recipientCity", "recipientPhone")})
        STATE["orders"].append(order)
        return order_payment(user, order, one(params, "service"), one(params, "cardUid", False), headers.get("Host"))
    if method == "tariff.tnvad.find":
        # data.json's commodity codes whose name holds every word typed (or whose code starts with it), a page of them
        typed, page, size = words(one(params, "query")), int(one(params, "page")), int(one(params, "pageSize"))
        found = [c for c in DATA["foreign"]["tnvadCodes"] if c["code"].startswith("".join(typed))
                 or all(any(w.startswith(t) for w in words(c["name"])) for t in typed)]
        return {"tnvadCodes": found[page * size:(page + 1) * size]}
    if method == "tariff.tnvad.history":
        # the coded items that the caller's orders declared for that country, the latest first
        country = next((c["nameEng"] for c in DATA.get("countries", []) if str(c["id"]) == one(params, "countryId")), None)
        items = [i for o in STATE["orders"] if o.get("owner") == user["user"].get("hid") and o.get("country") == country
                 for i in (o.get("declaration") or {}).get("items", []) if i.get("itemTNVAD")]
        codes = {c["code"]: c["name"] for c in DATA["foreign"]["tnvadCodes"]}
        return {"tnvadCodeHistory": [{"tnvadCode": i["itemTNVAD"], "description": codes.get(i["itemTNVAD"], ""),
                                      "itemName": i["name"]} for i in reversed(items)]}
    if method in ("tariff.payment.url", "tariff.payment.cancel", "tariff.payment.mark.canceled"):
        # an unpaid order of the caller's: paid on a new payment page (or with his card at once), or its payment cancelled
        order = next((o for o in STATE["orders"] if o["barcode"] == one(params, "rpoId") and o.get("owner") == user["user"].get("hid")), None)
        if order is None or order["paidWith"]:
            raise ApiError(400, 1506, "the caller has no unpaid order of this barcode")
        if method == "tariff.payment.url":
            return order_payment(user, order, "PAYONLINE", one(params, "cardUid", False), headers.get("Host"))
        order["paymentCanceled"] = True
        return {"barcode": order["barcode"], "paymentStatus": "CANCELED"}
    if method == "boxing.instruction":
        return DATA["boxingInstruction"]
    if method == "promos.list":
        return user["user"].get("_promos", [])
    if method == "promos.obtain.byOfd":
        # a receipt of an item the caller tracks or sent gives a coupon once (data.json's promo: its sum and days)
        signed_in(user)
        barcode = one(params, "rpoId").strip().upper()
        receipt = tuple(one(params, k) for k in ("receiptNumber", "kktNumber", "terminalId", "kktFnNumber", "date"))
        if barcode not in user["items"] and all(o["barcode"] != barcode or o.get("owner") != user["user"]["hid"] for o in STATE["orders"]):
            raise ApiError(400, 1507, "the receipt is of no item of the caller's")
        if receipt in STATE["receipts"]:
            raise ApiError(400, 1508, "the receipt gave its coupon already")
        STATE["receipts"].add(receipt)
        now = datetime.now()
        coupon = {"active": True, "code": "PR" + new_token()[:8].upper(), "hid": user["user"]["hid"], "state": "ACTIVE",
                  "money": DATA["promo"]["money"], "periodBegin": now.strftime("%Y-%m-%dT%H:%M:%S"),
                  "periodEnd": (now + timedelta(days=DATA["promo"]["days"])).strftime("%Y-%m-%dT%H:%M:%S")}
        user["user"].setdefault("_promos", []).append(coupon)
        return coupon
    if method == "send.by.phone.agreement":
        return DATA["sendByPhoneAgreement"]
    if method in ("auth.parcelByPhone.activate", "auth.parcelByPhone.deactivate"):
        signed_in(user)
        user["user"]["parcelByPhoneStatus"] = "NONE" if method.endswith("deactivate") else "ACTIVE"
        return None
    raise ApiError(404, 1000, "method %s is not served" % method)

def order_payment(user, order, service, card_uid, host):
    """An order paid with the caller's bound card at once, taken unpaid as a FORMLESS one (paid at the office), or
    else given a payment page (/pay/<id>, the order's sum) that only the payer's own ?pay=1 pays."""
    card = next((c for c in user.get("cards", []) if c["cardUid"] == card_uid), None)
    if card or service == "FORMLESS":
        order["paidWith"] = card and card["maskedPan"]
        return {"barcode": order["barcode"], "oneclickStatus": "SUCCESS" if card else None}
    pay_id = new_token()
    STATE["pending"][pay_id] = {"amount": int(round(order["sum"] * 100)), "paid": False, "order": order}
    page = "http://%s/pay/%s" % (host, pay_id)
    return {"barcode": order["barcode"], "paymentUrl": page, "successUrl": page + "/approve", "failedUrl": page + "/decline",
            "canceledUrl": page + "/cancel", "paymentKind": "PB_PAYMENT"}


LATIN = dict(zip("абвгдеёзийклмнопрстуфхцы", "abvgdeeziyklmnoprstufhcy"), ж="zh", ч="ch", ш="sh", щ="shch", ю="yu", я="ya", ь="", ъ="", э="e")


def latin(text):
    """A Russian name in Latin letters."""
    return "".join(LATIN.get(ch.lower(), ch).capitalize() if ch.isupper() else LATIN.get(ch, ch) for ch in text)


def ezp(method, params, user, host):
    """The e-registered letters (EZP) of a signed-in user: the state service's link, his EZP addresses, letters."""
    info = user["user"]
    signed_in(user)
    if method in ("ezp.penalty.payment", "ezp.penalty.payment.success"):
        # an e-letter's fine (its item's ezpPaymentInfo in data.json), paid on the payment page (/pay/<id>) by the payer's own ?pay=1
        barcode = one(params, "barcode").strip().upper()
        fine, orders = DATA["items"].get(barcode, {}).get("ezpPaymentInfo"), STATE["pickers"]
        if not fine or not fine.get("shouldPay"):
            raise ApiError(400, 2730, "the letter has no fine to pay")
        if method == "ezp.penalty.payment.success":
            if not any(o.get("fine") == barcode and o["paid"] for o in orders.values()):
                raise ApiError(400, 2731, "the fine is not paid")
            return {"status": "PAID"}
        pay_id, page = new_token(), "http://%s/pay/" % host
        orders[pay_id] = {"fine": barcode, "paid": False, "amount": round(fine["summToPay"] * 100)}
        return {"paymentUrl": page + pay_id, "successUrl": page + pay_id + "/approve", "canceledUrl": page + pay_id + "/cancel",
                "paymentKind": "PB_PAYMENT"}
    if method == "ezp.recipient.suggest":
        # data.json's organisations whose name or INN holds the part typed, at their office's address
        part = one(params, "part").lower()
        return [{"address": "%s, %s" % (o["postalCode"], office_address(find_office(o["postalCode"]))),
                 "recipient": dict({k: o[k] for k in ("name", "inn", "ogrn", "postalCode")}, human=False)}
                for o in DATA["organisations"] if part in o["name"].lower() or part in o["inn"]]
    if method == "auth.esia.get.link":
        link_id = new_token()
        page = "http://%s/esia/%s" % (host, link_id)
        STATE.setdefault("esia", {})[link_id] = {"user": info, "page": page}
        return {"startLoginUrl": page, "successClientUrl": page + "/success", "failClientUrl": page + "/fail",
                "deniedClientUrl": page + "/denied"}
    if method in ("auth.esia.check", "auth.esia.connect"):
        link = next((l for l in STATE.get("esia", {}).values() if l.get("token") == one(params, "token")), None)
        if link is None or link["user"] is not info:
            raise ApiError(400, 2701, "the state service's token is unknown")
        person, portal = DATA["transfers"]["person"], " ".join(info.get(k) or "" for k in ("lastName", "firstName", "middleName")).strip()
        if method == "auth.esia.check":
            return {"esiaName": full_name(person), "portalName": portal, "needRenaming": portal != full_name(person)}
        info.update({k: person[k] for k in ("lastName", "firstName", "middleName")}, linkedEsia=True)
        info.setdefault("ezpSettings", {"esiaHid": link["token"], "state": "UNREGISTERED", "addresses": [],
                                        "addressLimit": DATA["ezp"]["addressLimit"], "userAgreement": DATA["ezp"]["userAgreement"]})
        return user_info(info)
    if method == "auth.ezp.address.create":
        checked = validated(params)
        settings = info.setdefault("ezpSettings", {"esiaHid": "", "state": "", "addresses": [], "addressLimit": DATA["ezp"]["addressLimit"],
                                                   "userAgreement": ""})
        if not checked["validForEzp"] or len(settings["addresses"]) >= settings["addressLimit"]:
            raise ApiError(400, 2717, "the address can't be added for e-delivery")
        address = {"addressHid": new_token(), "index": checked["outputIndex"], "addressGuid": "addr-" + checked["outputIndex"],
                   "normalizedAddressNoIndex": checked["outputAddressNoIndex"], "displayAddress": checked["displayAddress"],
                   "validationStatus": "VALID"}
        settings["addresses"].append(address)
        return address
    settings = info.get("ezpSettings")
    if settings is None:
        raise ApiError(400, 2706, "the state service is not linked")
    if method in ("auth.ezp.address.update", "auth.ezp.address.delete"):
        # the user's EZP address of that addressHid: another valid address written over it, or deleted (not the last)
        kept = next((a for a in settings["addresses"] if a["addressHid"] == one(params, "addressHid")), None)
        checked = validated(params) if method == "auth.ezp.address.update" else None
        if kept is None or checked and not checked["validForEzp"] or not checked and len(settings["addresses"]) < 2:
            raise ApiError(400, 2717, "the address can't be changed or deleted")
        if checked:
            kept.update(index=checked["outputIndex"], addressGuid="addr-" + checked["outputIndex"],
                        normalizedAddressNoIndex=checked["outputAddressNoIndex"], displayAddress=checked["displayAddress"])
            return kept
        settings["addresses"].remove(kept)
        return {}
    if method == "auth.ezp.subscribe":
        if not settings["addresses"]:
            raise ApiError(400, 2717, "an address is wanted")
        settings["state"] = "ACTIVE"
        return {"state": "ACTIVE"}
    if settings["state"] != "ACTIVE":
        raise ApiError(400, 2712, "EZP is not active")
    letters = STATE.setdefault("letters", {})
    if method == "ezp.attach.delete":
        if user.get("attachments", {}).pop(one(params, "id"), None) is None:
            raise ApiError(404, 2722, "no such attachment")
        return None
    if method == "ezp.pdf.preview":
        # the letter as the server would print it: a PDF naming each attachment
        attached = [user.get("attachments", {}).get(a) for a in params.get("attachments", [])]
        if not attached or None in attached:
            raise ApiError(400, 2719, "an attachment is unknown")
        return blank_pdf("ezp.pdf.preview", {"attachment %d" % n: ["%s, %d bytes" % (a["name"], a["size"])] for n, a in enumerate(attached, 1)})
    if method == "ezp.attach.upload":
        attachment_id = new_token()
        user.setdefault("attachments", {})[attachment_id] = {"name": one(params, "attachmentName"),
                                                             "size": len(base64.b64decode(one(params, "attachmentBody")))}
        return {"id": attachment_id}
    if method == "ezp.price":
        if not find_addresses(one(params, "address")):
            raise ApiError(400, 2720, "the address is unknown")
        return {"price": DATA["ezp"]["price"]}
    if method == "ezp.send":
        sender = next((a for a in settings["addresses"] if one(params, "senderAddress") == "%s, %s" % (a["index"], a["normalizedAddressNoIndex"])), None)
        attached = [user.get("attachments", {}).get(a) for a in params.get("attachments", [])]
        if sender is None or not attached or None in attached or not find_addresses(one(params, "recipientAddress")):
            raise ApiError(400, 2719, "the sender's address, the recipient's or an attachment is unknown")
        letter_id = new_token()
        page = "http://%s/letters/%s" % (host, letter_id)
        letters[letter_id] = {"letterId": letter_id, "login": info.get("email") or info.get("phone"), "sender": sender["displayAddress"], "recipientName": one(params, "recipientName"),
                              "recipientAddress": one(params, "recipientAddress"), "attachments": attached,
                              "price": DATA["ezp"]["price"], "state": "WAITING_PAYMENT", "host": host}
        return {"letterId": letter_id, "paymentUrl": page, "successUrl": page + "/approve", "failedUrl": page + "/fail",
                "canceledUrl": page + "/cancel", "paymentKind": "PB_PAYMENT"}
    if method == "ezp.letter.info":
        letter = letters.get(one(params, "letterId"))
        if letter is None or letter["login"] != (info.get("email") or info.get("phone")):
            raise ApiError(404, 2721, "the user has no such letter")
        return {k: letter.get(k) for k in ("letterId", "barcode", "state")}
    if method == "ezp.letter.cancel":
        # an unpaid letter of the user's withdrawn
        letter = letters.get(one(params, "letterId"))
        if letter is None or letter["login"] != (info.get("email") or info.get("phone")) or letter["state"] != "WAITING_PAYMENT":
            raise ApiError(400, 2723, "the user has no unpaid letter of that id")
        letter["state"] = "CANCELED"
        return None
    raise ApiError(404, 1000, "no method " + method)


def office_address(office):
    return "%s, %s" % (office["regionSettlement"], office["addressSource"])


def words(text):
    return [w for w in re.split(r"[\s,.]+", (text or "").lower()) if w]


def find_addresses(text):
    """The offices' addresses holding every word typed (a leading index is one of the words it may give)."""
    typed = [w for w in words(text) if not (w.isdigit() and len(w) == 6)]
    found = []
    for office in DATA["offices"]:
        known = words(office_address(office))
        if typed and all(any(k.startswith(w) for k in known) for w in typed):
            found.append(office)
    return found


def suggested(office):
    return {"address": office_address(office), "addressGuid": "addr-" + office["postalCode"],
            "index": int(office["postalCode"]), "full": True, "missingParts": [], "addressType": "REGULAR",
            "displayAddress": office_address(office)}


def find_countries(text):
    """The countries of data.json named among the words typed (in Russian or English)."""
    typed = words(text)
    return [c for c in DATA.get("countries", []) if c["nameRus"].lower() in typed or c["nameEng"].lower() in typed]


def foreign_suggested(country, text):
    """An address abroad as typed, in the country it names: it has no index, only the country's id."""
    return {"address": text, "addressGuid": None, "index": None, "full": True, "missingParts": [],
            "countryId": country["id"], "addressEng": text, "addressType": "REGULAR", "displayAddress": text}


def validated(params):
    text = one(params, "address")
    found = [o for o in find_addresses(text) if set(words(office_address(o))) <= set(words(text))]
    index = one(params, "index", False) or next((w for w in words(text) if w.isdigit() and len(w) == 6), None)
    answer = {"inputAddress": text, "inputIndex": index, "validForEzp": bool(found), "missingParts": [],
              "addressType": one(params, "addressType", False) or "REGULAR"}
    if found:
        office = found[0]
        answer.update(validationStatus="VALID_FOR_DELIVERY", outputIndex=office["postalCode"],
                      outputAddress="%s, %s" % (office["postalCode"], office_address(office)),
                      outputAddressNoIndex=office_address(office), displayAddress=office_address(office),
                      elements=[{"type": "PLACE", "shortTypeName": "г", "value": office["regionSettlement"]}])
    else:
        answer.update(validationStatus="NEEDS_CORRECTION" if index and find_office(index) else "INVALID")
    return answer


def visit_slots(office, service, now):
    """The office's visit slots of the next two days: one a service's length apart within its first working hours."""
    hours, step = office["workingHours"][0], service["serviceDuration"]
    slots = []
    for day in (1, 2):
        date = datetime.fromordinal(now.toordinal() + day).strftime("%Y-%m-%d")
        begin, end = (int(hours[k][:2]) * 60 + int(hours[k][3:5]) for k in ("beginWorkTime", "endWorkTime"))
        for start in range(begin, end - step + 1, step):
            times = ["%sT%02d:%02d:00" % (date, m // 60, m % 60) for m in (start, start + step)]
            slots.append({"slotId": "%s/%s" % (office["postalCode"], times[0]), "beginTime": times[0], "endTime": times[1]})
    return slots


def courier_slots(index, today):
    """Two pickup intervals a day for the next three days, where an office serves the index."""
    if find_office(index) is None:
        return []
    slots = []
    for day in range(1, 4):
        date = datetime.fromordinal(today.toordinal() + day).strftime("%Y-%m-%d")
        for begin, end in (("09:00", "13:00"), ("14:00", "18:00")):
            slots.append({"identifier": "%s/%s/%s-%s" % (index, date, begin, end),
                          "description": "%s, %s-%s" % (date, begin, end), "date": date})
    return slots

WAYS = (("SIMPLE", "PARCEL", 20000, 1.0, 800), ("FAST", "PARCEL_FIRST_CLASS", 31500, 1.5, 1500),
        ("EMSWAY", "PARCEL_EMS", 31500, 2.5, 3000))


def tariff_rows(office_from, office_to, mass):
    """A row per way that takes the mass: price 250 + 40 a kg + 5 per 100 km, times the way's factor;
    days grow by one per the way's km a day."""
    km = distance(office_to, office_from["latitude"], office_from["longitude"]) / 1000
    rows = []
    for way, product, max_weight, factor, per_day in WAYS:
        if mass > max_weight:
            continue
        money = round((250 + 40 * math.ceil(mass / 1000) + 0.05 * km) * factor, 2)
        min_days = 1 + int(km // per_day)
        estimation = {"minDays": min_days, "maxDays": min_days + (3 if way == "SIMPLE" else 1), "money": money,
                      "optionCost": None, "oldPrice": None, "bonus": {"price": money, "gift": 0, "bonusToSpent": 0}}
        rows.append({"product": {"comment": "", "limits": {"maxCash": 100000, "maxValue": 500000},
                                 "maxWeight": max_weight, "needService": False, "product": product,
                                 "productOptions": [], "services": ["PAYONLINE"], "way": way, "weight": str(mass)},
                     "services": {"PAYONLINE": {"service": "PAYONLINE", "deliveryEstimation": estimation,
                                                "productOptions": []}}})
    return rows


def billed_mass(params):
    """The grams a parcel is priced by: its mass, or its size's (length, width, height in cm; 5 cm3 a gram) where more."""
    sides = [int(float(one(params, side, False) or 0)) for side in ("length", "width", "height")]
    return max(int(float(one(params, "mass"))), sides[0] * sides[1] * sides[2] // 5)


def known_office(postal_code):
    office = find_office(postal_code)
    if office is None:
        raise ApiError(400, 1501, "no office serves the index %s" % postal_code)
    return office


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, payload):
        pdf, html = isinstance(payload, bytes), isinstance(payload, str)
        body = payload if pdf else payload.encode() if html else b"" if payload is None else json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status if body or status >= 400 else 204)
        self.send_header("Content-Type", ("image/png" if payload[1:4] == b"PNG" else "application/pdf") if pdf else "text/html; charset=utf-8" if html else "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        """The body by its length, or chunk by chunk (the app's form bodies give no length)."""
        if "chunked" not in (self.headers.get("Transfer-Encoding") or ""):
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        body = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0], 16)
            chunk = self.rfile.read(size + 2)[:size]
            if size == 0:
                return body
            body += chunk

    def serve(self):
        url = urlparse(self.path)
        raw = self.read_body().decode("utf-8")
        if url.path == "/sent":
            with LOCK:
                return self.answer(200, STATE["sent"])
        if url.path == "/received":
            with LOCK:
                return self.answer(200, STATE.get("feedback", []))
        if url.path.startswith("/pc/"):
            params = parse_qs(url.query)
            for name, values in parse_qs(raw).items():
                params.setdefault(name, []).extend(values)
            try:
                with LOCK:
                    status, payload, location = sign_in_service(url.path[4:], params, self.headers.get("Host"))
            except ApiError:
                status, payload, location = 400, {"error": "invalid_request"}, None
            if location:
                self.send_response(status)
                self.send_header("Location", location)
                self.send_header("Content-Length", "0")
                return self.end_headers()
            return self.answer(status, payload)
        if url.path == "/orders":
            with LOCK:
                return self.answer(200, STATE["orders"])
        if url.path == "/letters":
            with LOCK:
                return self.answer(200, list(STATE.get("letters", {}).values()))
        if url.path.startswith("/letters/"):
            with LOCK:
                status, page = letter_page(url.path[9:], parse_qs(url.query))
            self.send_response(status)
            self.send_header("Location" if status == 302 else "Content-Type", page if status == 302 else "text/html")
            self.send_header("Content-Length", "0" if status == 302 else str(len(page.encode())))
            self.end_headers()
            return self.wfile.write(b"" if status == 302 else page.encode())
        if url.path.startswith("/esia/"):
            with LOCK:
                location = esia_page(url.path[6:], parse_qs(url.query))
            self.send_response(302 if location else 200 if location is None else 404)
            self.send_header("Location" if location else "Content-Type", location or "text/html")
            self.send_header("Content-Length", "0")
            return self.end_headers()
        if url.path.startswith(("/pay/", "/pep/")) or url.path.endswith("/plugins/opay/payment/form"):
            with LOCK:
                status, page = payment_page(url.path[5:], parse_qs(url.query), self.headers.get("Host")) \
                    if url.path.startswith("/pay/") else pep_page(url.path[5:], parse_qs(url.query), self.headers.get("Host")) \
                    if url.path.startswith("/pep/") else opay_payment_page(parse_qs(url.query))
            body = b"" if status == 302 else (page or "").encode()
            self.send_response(status)
            self.send_header("Location" if status == 302 else "Content-Type", page if status == 302 else "text/html")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            return self.wfile.write(body)
        match = METHOD.match(url.path) or re.match(r"^/(?P<method>api/.+)$", url.path)
        if match is None:
            return self.answer(404, {"code": 1000, "desc": "no method in " + url.path})
        params = parse_qs(url.query)
        body = {}
        if raw and "json" in (self.headers.get("Content-Type") or ""):
            body = json.loads(raw)
        elif raw:
            for name, values in parse_qs(raw, keep_blank_values=True).items():
                params.setdefault(name, []).extend(values)
        try:
            with LOCK:
                self.answer(200, handle(match.group("method"), params, body, self.headers))
        except ApiError as e:
            self.answer(e.status, {"code": e.code, "desc": e.desc})
        except (KeyError, ValueError) as e:
            self.answer(400, {"code": 1001, "desc": "bad request: %s" % e})

    do_GET = do_POST = do_PUT = do_DELETE = serve


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("app server on http://localhost:%d/mobile-api/method" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
